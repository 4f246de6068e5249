package fr.lorveto.core.entity.lifeinsurance

/**
 * This interface is used to represent the Financial Services Data.
 */
interface FinancialServicesData
