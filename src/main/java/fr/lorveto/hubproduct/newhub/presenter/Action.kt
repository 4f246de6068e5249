package fr.lorveto.hubproduct.newhub.presenter

/**
 * Sealed, so a `when` over an Action can be exhaustive; every variant but AppDetect carries a URL
 * string.
 */
sealed class Action {

    /**
     * open an external link
     */
    data class External(val url: String) : Action()

    /**
     * open a webview given the given URL
     */
    data class Webview(val url: String) : Action()

    /**
     * open a product page given the given URL
     */
    data class ProductCard(val url: String) : Action()

    /**
     * detect an installed app by its android package
     */
    data class AppDetect(val androidPackage: String) : Action()

    //SOUS HUB
    /**
     * open a sub hub given url
     */
    data class SousHub(val url: String) : Action()
    //DEEPLINK
    data class Deeplink(val url: String): Action()

}
