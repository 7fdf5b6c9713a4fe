package event;

/** A merchant refund or order was handled; refresh tells whether the lists should reload. */
public class RefreshEvent {
    private boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
