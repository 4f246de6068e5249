package fr.lorveto.android.common.authentication.prehome.helpservices;

import android.net.Uri;

import java.util.concurrent.Executor;

/**
 * View proxy that posts every call onto the executor and forwards it to the delegate, which is
 * attached through n.
 */
public final class AsyncHelpServicesView implements HelpServicesView, com.elnovex.executordecorator.a<HelpServicesView> {
    public HelpServicesView delegate;
    public final Executor executor;

    public AsyncHelpServicesView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showMessage(String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The delegate is read when the task runs, so calls posted before a view is
                // attached, or after it is cleared, are dropped silently.
                if (delegate != null) {
                    delegate.showMessage(message);
                }
            }
        });
    }

    @Override
    public void clear() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.clear();
                }
            }
        });
    }

    @Override
    public void retry() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.retry();
                }
            }
        });
    }

    @Override
    public void showRetry() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showRetry();
                }
            }
        });
    }

    @Override
    public void cancel() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.cancel();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.dismiss();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showLoading();
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.hideLoading();
                }
            }
        });
    }

    @Override
    public void onStart() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onStart();
                }
            }
        });
    }

    @Override
    public void onStop() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onStop();
                }
            }
        });
    }

    @Override
    public void onResume() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onResume();
                }
            }
        });
    }

    @Override
    public void openUri(Uri uri) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.openUri(uri);
                }
            }
        });
    }

    @Override
    public void showContent() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showContent();
                }
            }
        });
    }

    @Override
    public void showEmpty() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showEmpty();
                }
            }
        });
    }

    @Override
    public void showDetails() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showDetails();
                }
            }
        });
    }

    @Override
    public void onBack() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onBack();
                }
            }
        });
    }

    @Override
    public void onNext() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onNext();
                }
            }
        });
    }

    @Override
    public void onPrevious() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onPrevious();
                }
            }
        });
    }

    @Override
    public void onClose() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onClose();
                }
            }
        });
    }

    @Override
    public HelpServicesView k() {
        return this;
    }

    @Override
    public void n(HelpServicesView helpServicesView) {
        delegate = helpServicesView;
    }
}
