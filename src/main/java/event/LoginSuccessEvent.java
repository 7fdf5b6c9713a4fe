package event;

/** The user finished logging in. */
public class LoginSuccessEvent {
}
