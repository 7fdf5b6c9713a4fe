package event;

/** A product was added to the cart or the cart changed. */
public class AddCartEvent {
}
