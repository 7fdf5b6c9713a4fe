/*
 * Unchecked exception whose only member is its serialVersionUID.
 */
package com.kwai.magic.platform.android.network.retrofit.multipart;

public class UploadCancelledException extends RuntimeException {

    private static final long serialVersionUID = 1L;

}
