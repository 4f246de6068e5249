/*
 * Maps a CompanyFiguresBM to a display row, turning each null field into an empty string.
 */
@file:JvmName("CompanyFiguresVMKt")

package com.melretix.cbmd.snapshot.viewmodel

import com.melretix.service.model.business.response.snapshot.CompanyFiguresBM

fun CompanyFiguresBM.toCompanyFiguresDataRow() = CompanyFiguresDataRow(
    labelName ?: "",
    previousYear ?: "",
    currentYear ?: "",
    nextYear ?: ""
)
