/*
 * Single entry point that fills a checkbooks order history activity's dependencies.
 */
package net.norvemex.mescomptes.checkbooks.history;

public interface CheckbooksHistoryComponent {
    void inject(CheckbooksOrderHistoryActivity activity);
}
