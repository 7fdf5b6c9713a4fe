/*
 * Integer result codes for license checks; 0 is success, while 100 to 105 name distinct failure
 * reasons.
 */
package com.nortevia.licensing.model;

public class SLLicenseCodeDefine {
    /** -----------common license error code ------------ */
    public static final int LIC_VERIFY_SUCCESS = 0;
    public static final int DATA_NOT_LOAD_OR_SETUP_INVALID = 100;
    public static final int APP_NAME_INVALID = 101;
    public static final int ROOT_LICENSE_EXPIRED = 102;
    public static final int COMODULE_EDITION_LICENSE_EXPIRED = 103;
    public static final int FEATURE_NOT_IN_EDITION = 104;
    public static final int WHITELIST_FEATURE_EXPIRED = 105;
}
