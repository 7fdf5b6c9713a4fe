package stub.backend;

/** Settings and membership (issue 8): user detail with AI quota and VIP state. */
public final class UserRoutes {

    private UserRoutes() {
    }

    static void register(Backend b) {
        b.get("plat/mobile/clientUser/userDetail", r -> Reply.ok(LoginRoutes.view(r.user())));
    }
}
