/*
 * Holds UTF-8 as the charset that IOUtils.readToString decodes with.
 */
package com.kwai.magic.platform.android.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class CharsetUtils {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
