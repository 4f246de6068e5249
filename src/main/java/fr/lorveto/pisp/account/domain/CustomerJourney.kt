package fr.lorveto.pisp.account.domain

/**
 * Journey the payment service provider asked for; NF stands for any other value.
 */
enum class CustomerJourney { F1, F2, F3, NF }
