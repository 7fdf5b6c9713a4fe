/*
 * Receives the licensing setup outcome: success, or the failure's cause.
 */
package com.nortevia.licensing.model;

public interface LicensingInitListener {

    void onSuccess();

    void onFailure(Throwable throwable);
}
