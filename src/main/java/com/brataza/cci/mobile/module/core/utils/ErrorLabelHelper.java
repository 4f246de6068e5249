package com.brataza.cci.mobile.module.core.utils;

import com.brataza.cci.tx.service.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;

/**
 * Class providing support for static implementation of list of error
 * labels and its content; and order type information data and setting/getter methods
 */
public class ErrorLabelHelper {
    public final String TAG = "ErrorLabelHelper";

    /**
     * NULL is the reset state that clear() sets; it is an enum constant, not a null reference.
     */
    public static enum OrderType {
        VALID, CONFIRM, CANCEL, NULL
    }

    public List<MessageItem> messageItems = new ArrayList<MessageItem>();
    public boolean dialogShownFlag = false;
    public OrderType orderType = OrderType.NULL;

    /**
     * Instance : Singleton
     */
    public static ErrorLabelHelper SINGLETON;

    /**
     * Get instance.
     *
     * @return single instance of this class
     */
    public static ErrorLabelHelper getInstance() {
        // Lazy creation without locking, so first access is expected to happen on one thread.
        if (SINGLETON == null) {
            SINGLETON = new ErrorLabelHelper();
        }
        return SINGLETON;
    }

    /*
     * Constructor
     */
    public ErrorLabelHelper() {
    }

    /**
     * Sets the order type.
     *
     * @param orderType order type
     */
    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    /**
     * Gets the order type
     *
     * @return order type
     */
    public OrderType getOrderType() {
        return orderType;
    }

    /**
     * Adds an error message unless the same message is already in the list
     *
     * @param message value from the messages coming from the validation result
     * @param manager i.e. errorlabelmanager injected from outside
     */
    public void addErrorMessage(String message, FragmentManager manager) {
        // Duplicates are found by message text alone, so the same text with a different manager is
        // dropped.
        boolean addable = true;
        for (MessageItem item : messageItems) {
            // A null message throws here once the list is non-empty, because equals is called on
            // the stored message.
            if (item.message.equals(message)) {
                addable = false;
                Logger.i(TAG, "duplicate error message : " + message);
                break;
            }
        }
        if (addable) {
            Logger.i(TAG, "added error message : " + message);
            messageItems.add(new MessageItem(message, manager));
        }
    }

    /**
     * Gets the error message at the given position
     *
     *
     * @param message position in the list
     * @return error message
     */
    public MessageItem getMessage(int message) {
        // Throws IndexOutOfBoundsException outside 0 to getMessageCount() minus 1.
        return messageItems.get(message);
    }

    /**
     * Gets the number of message
     *
     * @return the number of messages
     */
    public int getMessageCount() {
        return messageItems.size();
    }

    /**
     * Method called to remove item from list of messages
     *
     * @param item the message item to remove
     *
     **/
    public void removeMessage(MessageItem item) {
        // Removal uses object identity, since MessageItem does not override equals.
        messageItems.remove(item);
    }


    /**
     * Method called when any of the error popups or alert popups are clicked.
     *
     * @param shown dialog shown flag
     */
    public void setDialogShown(boolean shown) {
        // This flag is not reset by clear(); a caller has to reset it separately.
        this.dialogShownFlag = shown;
    }

    /**
     * Checks to see dialog shown or not
     *
     * @return true, if is dialog shown
     */
    public boolean isDialogShown() {
        return this.dialogShownFlag;
    }

    /**
     * Class providing support of message and label manager for
     * error messages.
     */
    public class MessageItem {
        public String message;
        public FragmentManager manager;

        /**
         * MessageItem class providing a message and label manager
         * with message and manager assignment for class description
         *
         * @param msg     the msg
         * @param manager injected from outside
         */
        public MessageItem(String msg, FragmentManager manager) {
            this.message = msg;
            this.manager = manager;
        }
    }

    /**
     * This will clear error list and reset ordertype as Nulltype
     */
    public void clear() {
        // dialogShownFlag keeps its value across clear().
        messageItems.clear();
        orderType = OrderType.NULL;
    }

}
