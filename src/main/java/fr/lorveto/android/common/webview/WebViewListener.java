/*
 * Callbacks from web view logic to its screen: show an error, render a URL model, finish, or open
 * a file reference.
 */
package fr.lorveto.android.common.webview;

import fr.lorveto.android.common.webview.viewmodel.WebViewUrlViewModel;
import fr.lorveto.core.entity.file.FileReference;
import fr.lorveto.shared.error.ErrorDisplayModel;

import org.jetbrains.annotations.NotNull;

public interface WebViewListener {

    void onError(@NotNull ErrorDisplayModel errorMessage);

    void render(WebViewUrlViewModel viewModel);

    void finish();

    void openFile(FileReference urlModel);
}
