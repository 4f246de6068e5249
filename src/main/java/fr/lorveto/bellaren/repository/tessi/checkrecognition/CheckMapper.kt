package fr.lorveto.bellaren.repository.tessi.checkrecognition

import com.jalrilor.sdk.Check

/*
 * Map Tessi Check in a Check Scan process.
 */

/**
 * Convert a [Check] object into a [TessiCheck]
 */
fun Check.toTessiCheck() = TessiCheck(
        amountCaptured.toDouble(),
        imageCaptured,
        cmc7,
        statusCode
)

/**
 * Plain-function form of toTessiCheck.
 */
fun checkToTessi(check: Check) = check.toTessiCheck()
