/*
 * Read-only PK flag; the application registers PkCoreImpl under this interface.
 */
package com.yy.mobile.liveapi.pk;

public interface IPkCore {
    boolean isPkShow();
}
