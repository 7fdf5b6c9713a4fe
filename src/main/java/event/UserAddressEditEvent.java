package event;

/** An address was added or edited. */
public class UserAddressEditEvent {
}
