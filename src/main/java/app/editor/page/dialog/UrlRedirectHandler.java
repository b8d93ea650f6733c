package app.editor.page.dialog;

/** Maps a link of a dialog message to the url to open. */
public interface UrlRedirectHandler {
    String handleUrl(String url);
}
