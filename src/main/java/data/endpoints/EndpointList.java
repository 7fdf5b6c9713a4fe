/*
 * Holds a copied list of endpoint pairs along with a revision number and a completeness flag.
 * Equality and hashing use the items and the flag but not the revision, so two lists that differ
 * only in revision compare equal and hash alike.
 */
package data.endpoints;

import java.util.ArrayList;
import java.util.List;

public final class EndpointList {

  public final int                  revision;
  public final boolean              complete;
  public final List<EndpointPair> items;

  public EndpointList(List<EndpointPair> items,
                      int revision, boolean complete) {
    // Copies the caller's list so later changes to that list do not show here; a null argument
    // throws NullPointerException.
    this.items = new ArrayList<EndpointPair>(items);
    this.revision = revision;
    this.complete = complete;
  }


  public List<EndpointPair> getItems() {
    return items;
  }


  public boolean matchesItems(List<EndpointPair> testItems) {
    // Order-sensitive, element-by-element comparison through List.equals, which uses
    // EndpointPair.equals and so ignores each pair's ordered flag.
    return this.items.equals(testItems);
  }


  public int getRevision() {
    return revision;
  }


  @Override
  public boolean equals(Object other) {
    if (!(other instanceof EndpointList)) {
      return false;
    }

    EndpointList otherEndpoints = (EndpointList) other;
    return this.items.equals(otherEndpoints.getItems())
        && this.complete == otherEndpoints.complete;
  }


  @Override
  public int hashCode() {
    // XOR of the item hash with the flag's Boolean hash (1231 for true, 1237 for false); revision
    // is left out, matching equals.
    return items.hashCode() ^ Boolean.valueOf(complete).hashCode();
  }


  @Override
  public String toString() {
    return "{ " + items + " }";
  }
}
