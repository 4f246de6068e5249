/*
 * Contract for injecting dependencies into a HomeActivity; the parameter is nullable.
 */
package net.norvemex.mescomptes.home

interface HomeComponent {
    fun inject(baseBurgerActivity: HomeActivity?)
}
