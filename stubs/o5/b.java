package o5;

/** Stand-in for the quick-adapter library's multi-item entity: each item names its view type. */
public interface b {
    int getItemType();
}
