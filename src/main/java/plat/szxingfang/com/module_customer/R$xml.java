package plat.szxingfang.com.module_customer;

/**
 * Ids of the XML resources in this module.
 */
public final class R$xml {
  public static final int backup_rules = 0x7f140000;

  public static final int data_extraction_rules = 0x7f140001;

  public static final int file_paths = 0x7f140002;

  /**
   * Only holds constants, so it is never created.
   */
  private R$xml() {
  }
}
