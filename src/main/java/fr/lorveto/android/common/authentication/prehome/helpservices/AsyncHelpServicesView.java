/*
 * Lets a presenter drive the help-services screen from any thread. Each view call becomes a task
 * on the executor, and the current delegate is looked up and called only when that task runs. The
 * delegate is null until setValue, and a task that finds it null does nothing, so calls are lost
 * rather than buffered while no view is attached. Arguments are captured when the call is made,
 * not when the task runs.
 */
package fr.lorveto.android.common.authentication.prehome.helpservices;

import android.net.Uri;

import java.util.concurrent.Executor;

/**
 * View proxy that posts every call onto the executor and forwards it to the delegate, which is
 * attached through setValue.
 */
public final class AsyncHelpServicesView implements HelpServicesView, com.elnovex.executordecorator.ValueHolder<HelpServicesView> {
    /**
     * Not final: setValue can replace it while tasks are still queued, and those tasks then go to
     * the new view.
     */
    public HelpServicesView delegate;
    public final Executor executor;

    public AsyncHelpServicesView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showHelloBankProItem() {
        // The null check sits inside run, so it sees the delegate that is current when the task
        // executes, not when the call was made.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showHelloBankProItem();
                }
            }
        });
    }

    @Override
    public void showOpposedDebitItem() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showOpposedDebitItem();
                }
            }
        });
    }

    @Override
    public void showSearchAgenciesItem() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showSearchAgenciesItem();
                }
            }
        });
    }

    @Override
    public void showResiliationItem() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showResiliationItem();
                }
            }
        });
    }

    @Override
    public void onOneTrustDisabled() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onOneTrustDisabled();
                }
            }
        });
    }

    @Override
    public void setCookiesPolicyUrl(final Uri cookiesPolicyUri) {
        // The Uri is captured as a final local; a view attached after this call but before the
        // task runs still receives it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.setCookiesPolicyUrl(cookiesPolicyUri);
                }
            }
        });
    }

    @Override
    public void onCookiesPolicyUrlError() {
        // Error counterpart of setCookiesPolicyUrl; it carries no detail to the view.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onCookiesPolicyUrlError();
                }
            }
        });
    }

    @Override
    public void showChatbotEnabled() {
        // Each chatbot state is queued as its own task, so the relative order of these calls
        // depends on the executor.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showChatbotEnabled();
                }
            }
        });
    }

    @Override
    public void showChatbotDisabled() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showChatbotDisabled();
                }
            }
        });
    }

    @Override
    public void hideChatbot() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.hideChatbot();
                }
            }
        });
    }

    @Override
    public void showTabletItem() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showTabletItem();
                }
            }
        });
    }

    @Override
    public void showDigitalAssistanceItem() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showDigitalAssistanceItem();
                }
            }
        });
    }

    @Override
    public void showAcceoItem() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showAcceoItem();
                }
            }
        });
    }

    @Override
    public void showAccessibilitySpaceItem() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showAccessibilitySpaceItem();
                }
            }
        });
    }

    @Override
    public void showFeatureUnavailable() {
        // Queued like the rest; with no view attached when the task runs, the unavailable notice
        // is dropped.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showFeatureUnavailable();
                }
            }
        });
    }

    @Override
    public void openAcceo() {
        // Navigation requests are queued the same way as display updates, so they are lost too if
        // no view is attached when the task runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.openAcceo();
                }
            }
        });
    }

    @Override
    public void openDigitalAssistance(final String url) {
        // The URL string is captured now and passed on unchanged; this proxy does not check it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.openDigitalAssistance(url);
                }
            }
        });
    }

    @Override
    public void openAccessibilitySpace() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.openAccessibilitySpace();
                }
            }
        });
    }

    @Override
    public void openResiliation() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.openResiliation();
                }
            }
        });
    }

    @Override
    public HelpServicesView getDecorated() {
        // Returns this proxy rather than the delegate, so whoever gets it keeps routing calls
        // through the executor.
        return this;
    }

    @Override
    public void setValue(HelpServicesView helpServicesView) {
        // Null is accepted and detaches the view; tasks that run afterwards become no-ops.
        delegate = helpServicesView;
    }
}
