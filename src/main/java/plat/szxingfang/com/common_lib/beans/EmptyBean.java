package plat.szxingfang.com.common_lib.beans;

/**
 * Empty placeholder type.
 */
public final class EmptyBean {
}
