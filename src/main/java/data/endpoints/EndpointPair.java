/*
 * Pairs an outgoing and an incoming endpoint with a selector and an ordered flag, and gives
 * null-tolerant equality, hashing and printing. Equality and hashing cover the two endpoints and
 * the selector only, so two pairs that differ only in the ordered flag are equal.
 */
package data.endpoints;

import l4.Endpoint;
import l4.Selector;

public final class EndpointPair {

  public final Endpoint      first;
  public final Endpoint      second;
  public final Selector selector;
  public final boolean       ordered;

  public EndpointPair(Endpoint outgoingChannel, Endpoint incomingChannel,
                      Selector selector, boolean ordered) {
    // Arguments are stored by position: the outgoing channel becomes first and the incoming
    // channel becomes second.
    this.first = outgoingChannel;
    this.second = incomingChannel;
    this.selector = selector;
    this.ordered = ordered;
  }


  /**
   * Two nulls are equal, and a null and a non-null are not; otherwise the result comes from
   * obj1.equals.
   */
  public static boolean equalsNullSafe(Object obj1, Object obj2) {
    if (obj1 == null) {
      return obj2 == null;
    }
    return obj1.equals(obj2);
  }


  public static int hashOrZero(Object obj) {
    if (obj == null) {
      return 0;
    }
    return obj.hashCode();
  }


  @Override
  public boolean equals(Object arg) {
    if (!(arg instanceof EndpointPair)) {
      return false;
    }
    EndpointPair other = (EndpointPair) arg;
    return equalsNullSafe(this.first, other.first) &&
        equalsNullSafe(this.second, other.second) &&
        equalsNullSafe(this.selector, other.selector);
  }


  @Override
  public int hashCode() {
    // XOR of the field hashes, with null counting as 0; because XOR is symmetric, swapping first
    // and second gives the same hash even though equals treats the swapped pair as different.
    return hashOrZero(first) ^ hashOrZero(second) ^ hashOrZero(selector);
  }


  @Override
  public String toString() {
    // Prints the selector through getValue(), guarded so that a null selector prints the word null
    // instead of throwing.
    return "[ " + first + " , " + second
        + " : " + (selector == null ? "null" : selector.getValue())
        + " ]";
  }

  public boolean isSecondNull() {
    return second == null;
  }

  public Endpoint getFirst() {
    return first;
  }

  public Endpoint getSecond() {
    return second;
  }

  public Selector getSelector() {
    return selector;
  }
}
