/*
 * Serializable model with a fixed serialVersionUID and no fields.
 */
package com.kwai.magic.platform.android.network.retrofit.model;

import java.io.Serializable;

public class ActionResponse implements Serializable {
    private static final long serialVersionUID = -3421113862435896477L;
}
