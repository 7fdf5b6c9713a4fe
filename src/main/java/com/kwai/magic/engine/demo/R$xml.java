package com.kwai.magic.engine.demo;

/**
 * XML resource ids; parse with getXml, which returns an XmlResourceParser to close after use.
 */
public final class R$xml {

    public static final int network_security_config = 2132017158;

    private R$xml() {
    }
}
