/*
 * Lists the screen, device, Android and app details that can be reported, and maps each one to a
 * bracketed key string stored in key.
 */
package fr.lorveto.shared.entity

/**
 * Every entry's key is distinct, so a key string identifies exactly one entry.
 */
enum class DeviceInformationTag(val key: String) {
    SCREEN_HEIGHT("[DEVICE_INFO__SCREEN__HEIGHT]"),
    SCREEN_WIDTH("[DEVICE_INFO__SCREEN__WIDTH]"),
    SCREEN_PIXEL_DEPTH("[DEVICE_INFO__SCREEN__PIXEL_DEPTH]"),
    SCREEN_DENSITY("[DEVICE_INFO__SCREEN__DENSITY]"),

    TERMINAL_OS_NAME("[DEVICE_INFO__DEVICE__TERMINAL_OS_NAME]"),
    TERMINAL_OS_VERSION("[DEVICE_INFO__DEVICE__TERMINAL_OS_VERSION]"),
    TERMINAL_NAME("[DEVICE_INFO__DEVICE__TERMINAL_NAME]"),
    TERMINAL_BRAND("[DEVICE_INFO__DEVICE__TERMINAL_BRAND]"),
    TERMINAL_LANGUAGE("[DEVICE_INFO__DEVICE__TERMINAL_LANGUAGE]"),

    /**
     * ANDROID EXTRA
     */
    ANDROID_ROOT_MODE("[DEVICE_INFO__DEVICE__ANDROID__ROOT_MODE]"),
    ANDROID_AAID("[DEVICE_INFO__DEVICE__ANDROID__AAID]"),
    ANDROID_UDID("[DEVICE_INFO__DEVICE__ANDROID__UDID]"),
    ANDROID_INSTANCE_ID("[DEVICE_INFO__DEVICE__ANDROID__INSTANCE_ID]"),

    /**
     * APP
     */
    VERSION("[APP__VERSION]"),
    BUILD_NUMBER("[APP__BUILD_NUMBER]"),
    /**
     * Unlike every other key here, this one has neither the DEVICE_INFO__ nor the APP__ prefix.
     */
    DEVICE_INFO_TYPE("[DEVICE_TYPE]"),
    BUILD_PLATEFORM("[APP__PLATEFORM]");

}
