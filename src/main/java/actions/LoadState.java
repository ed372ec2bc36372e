package actions;

/** Load state of a catch-up screen (held, not yet used). */
public class LoadState {
}
