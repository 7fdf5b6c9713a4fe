package plat.szxingfang.com.module_customer;

/**
 * Each index constant below is a position in the array of the same prefix, so each index must stay
 * below that array's length.
 */
public final class R$styleable {
  public static final int CirclePointView_point_color = 0;

  public static final int RoundImageView_leftBottomRadius = 0;

  public static final int RoundImageView_leftTopRadius = 1;

  /**
   * For example, RoundImageView_radius = 2 picks the third id in the RoundImageView array.
   */
  public static final int RoundImageView_radius = 2;

  public static final int RoundImageView_rightBottomRadius = 3;

  public static final int RoundImageView_rightTopRadius = 4;

  public static final int SwipeLayout_autoClose = 0;

  public static final int SwipeLayout_bottomEdgeSwipeOffset = 1;

  public static final int SwipeLayout_clickToClose = 2;

  public static final int SwipeLayout_designer = 3;

  public static final int SwipeLayout_drag_edge = 4;

  public static final int SwipeLayout_leftEdgeSwipeOffset = 5;

  public static final int SwipeLayout_preview = 6;

  public static final int SwipeLayout_rightEdgeSwipeOffset = 7;

  public static final int SwipeLayout_show_mode = 8;

  public static final int SwipeLayout_topEdgeSwipeOffset = 9;

  public static final int SwipeMenuRecyclerView_enableTouchAlways = 0;

  /**
   * These arrays hold the attribute ids. Their order must match the index constants above.
   */
  public static final int[] CirclePointView = new int[] {
    0x7f040408
  };

  public static final int[] RoundImageView = new int[] {
    0x7f040337, 0x7f04033a, 0x7f040456, 0x7f040468, 0x7f04046e
  };

  public static final int[] SwipeLayout = new int[] {
    0x7f04003e, 0x7f040075, 0x7f0400fd, 0x7f0401bd, 0x7f0401d0, 0x7f040338, 0x7f040420, 0x7f040469, 0x7f0404ad, 0x7f0405d7
  };

  public static final int[] SwipeMenuRecyclerView = new int[] {
    0x7f0401f3
  };

  private R$styleable() {
  }
}
