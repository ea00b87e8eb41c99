/* Stand-in for the coverage tool: records the points reached. */
package com.unionyy.coverage_lib;

import java.util.HashSet;
import java.util.Set;

public class CoverageLogger {
    private static final Set<String> sPoints = new HashSet<>();

    public static void Log(String point) {
        sPoints.add(point);
    }
}
