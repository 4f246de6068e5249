package fr.lorveto.transfer.shared.common;

public class FlagChecker {

    // A flag is set only when its value is exactly "1".
    public boolean isEnabled(String flag) {
        // Constant first so a null flag gives false instead of throwing.
        return "1".equals(flag);
    }

}
