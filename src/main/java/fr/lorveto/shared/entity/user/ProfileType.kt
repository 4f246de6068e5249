package fr.lorveto.shared.entity.user

enum class ProfileType {
    PART,
    PRO,
    BPF,
    BPF_E_PRIVATE;

    /**
     * Both BPF variants count as BPF, so isBpf is true for two constants while isPart and isPro
     * each match one.
     */
    fun isBpf(): Boolean = this == BPF || this == BPF_E_PRIVATE

    fun isPart(): Boolean = this == PART

    fun isPro(): Boolean = this == PRO

    // The segment without the mobile payment methods (the card screen's payment section hides LyfPay and Paylib for PRO)
    fun isRestricted(): Boolean = this == PRO

    fun isSynthesisEnabled(): Boolean = this == PART
}
