/*
 * Implements the transaction data source without any SDK: each of the four methods blocks the
 * calling thread for 250 ms, then returns an SdkCommonResponse built from the fixed pair "00" and
 * "OK". Only getTransactions looks at its input, reading the first request's value to choose
 * between a pending list and a history list. The context from getTransactionContext carries the id
 * "1234567", which is also the id of three entries that getTransactions returns. Nothing is stored
 * between calls, so the methods can be called in any order.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkContext
import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import com.alremex.bfi.wta.protocol.common.SdkMetaContext
import com.alremex.bfi.wta.protocol.common.SdkTransaction
import com.alremex.bfi.wta.protocol.enums.TaTransactionStatus

import fr.lorveto.keypass.rewrite.domain.model.AuthStatus

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class MockTransactionDataSource: TransactionDataSource {
    override fun getTransactionContext(transactionParams: List<SdkDataRequest>): SdkCommonResponse {
        // runBlocking holds the current thread until delay(250) ends, so the call never returns in
        // less than about 250 ms.
        return runBlocking {
            delay(250)
            // The same "00"/"OK" pair is used by every method here, and apply then adds the factor
            // list and the single context.
            SdkCommonResponse("00", "OK").apply {
                  // The same two factors are offered whatever the request contains.
                  sdkAuthenticationFactorList = listOf("pin", "fingerprint")
                sdkContextList = arrayListOf(
                    SdkContext().apply {
                        // A fixed encoded string, returned unchanged; nothing in this class reads
                        // or checks it.
                        context = "PCEtLSBjbGFzcz0ibGlnbiIgLS0+IAo8IS0tIGNsYXNzPSJsaWduIiAtLT4gCjwhLS0gY2xhc3M9ImxpZ24iIC0tPiAKPCEtLSBjbGFzcz0ibGlnbiIgLS0+IAo8IS0tIGNsYXNzPSJsaWduIiAtLT4gCjwhLS0gY2xhc3M9ImxpZ24iIC0tPiAKPGRpdiBzdHlsZT0idGV4dC1hbGlnbjpjZW50ZXI7Zm9udC1zdHlsZTogbm9ybWFsO2ZvbnQtc2l6ZToyNHB4Ij4KCTxkaXYgY2xhc3M9ImhiLWJsdWUgYm9sZC10ZXh0Ij5WaXJlbWVudCBkZSAxNS4wMCBFVVI8L2Rpdj4KPC9kaXY+CjxkaXYgc3R5bGU9InBhZGRpbmctdG9wOiA4cHg7IHRleHQtYWxpZ246Y2VudGVyO2ZvbnQtc3R5bGU6IG5vcm1hbDtmb250LXNpemU6MTdweDsiIGNsYXNzPSJ0aXRsZS10ZXh0LWNvbG9yIGJvbGQtdGV4dCI+IDAuMDAgRVVSIGRlIGZyYWlzIGTigJnDqW1pc3NvbiA8L2Rpdj4KPGRpdiBzdHlsZT0icGFkZGluZy10b3A6IDhweDsgdGV4dC1hbGlnbjpjZW50ZXI7Zm9udC1zdHlsZTogbm9ybWFsO2ZvbnQtc2l6ZToxN3B4OyIgY2xhc3M9InRpdGxlLXRleHQtY29sb3IiPiB2ZXJzIGxlIGNvbXB0ZSBkZSBEQVJUWSw8L2Rpdj4KPGRpdiBzdHlsZT0icGFkZGluZy10b3A6IDhweDsgdGV4dC1hbGlnbjpjZW50ZXI7Zm9udC1zdHlsZTogbm9ybWFsO2ZvbnQtc2l6ZToxN3B4OyIgY2xhc3M9InRpdGxlLXRleHQtY29sb3IiPiBGUjc2MzAwMDQwMDE1NzAwMDAwNjIwNTk2NTcgPC9kaXY+CjxkaXYgc3R5bGU9InBhZGRpbmctdG9wOiA4cHg7IHRleHQtYWxpZ246Y2VudGVyO2ZvbnQtc3R5bGU6IG5vcm1hbDtmb250LXNpemU6MTNweDsgY29sb3I6Izc4N0Q4MCI+IDE3IGbDqXZyaWVyIDIwMjMgPC9kaXY+CjxkaXYgc3R5bGU9InRleHQtYWxpZ246Y2VudGVyO2ZvbnQtc3R5bGU6IG5vcm1hbDtmb250LXNpemU6MTRweCI+Cgk8ZGl2IGlkPSJ0YWJsZSI+CgkJPGRpdiBjbGFzcz0ibGlnbiI+CgkJCTxkaXYgY2xhc3M9ImxlZnQiPjxzcGFuPkNvbXB0ZSDDoCBkw6liaXRlcjo8L3NwYW4+PC9kaXY+CgkJCTxkaXYgY2xhc3M9InJpZ2h0Ij4gPGRpdj5Db21wdGUgZGUgY2jDqHF1ZXMgbsKwICoqKioyMjQ5PC9kaXY+PC9kaXY+CgkJPC9kaXY+CgkJPGRpdiBjbGFzcz0ibGlnbiI+CgkJCTxkaXYgY2xhc3M9ImxlZnQiPjxzcGFuPk1vdGlmOjwvc3Bhbj48L2Rpdj4KCQkJPGRpdiBjbGFzcz0icmlnaHQiPgoJCQkJPGRpdj5UZWxlIDRLPC9kaXY+CgkJCTwvZGl2PgoJCTwvZGl2PgoJPC9kaXY+CjwvZGl2Pg=="
                        // contextId and transactionId are both "1234567", the id shared by the
                        // CANCELED, TIMEOUT and WAIT_IN_PROGRESS entries from getTransactions.
                        contextId = "1234567"
                        // This date text is not in the ISO form with an offset used in
                        // getTransactions, so code that reads both cannot assume one format.
                        transactionDate = "2023-02-17 04:26:27 27Central European Time"
                        transactionId = "1234567"
                        transactionType = "OOBVS"
                        // Metadata is a list of key/value pairs; transactionDateEnd and sseID are
                        // present with empty strings rather than left out, so a lookup by key
                        // finds them with an empty value.
                        sdkMetaContextList = arrayListOf(
                            SdkMetaContext().apply {
                                key = "sea_templateId"
                                value = "DSP2_PAYMENT_INIT"
                            },
                            SdkMetaContext().apply {
                                key = "title"
                                value = "Initiation de paiement"
                            },
                            SdkMetaContext().apply {
                                key = "terminalName"
                                value = "Pixel 4"
                            },
                            SdkMetaContext().apply {
                                key = "transactionDateEnd"
                                value = ""
                            },
                            SdkMetaContext().apply {
                                key = "status"
                                value = "WAIT_CREATED"
                            },
                            SdkMetaContext().apply {
                                key = "sseID"
                                value = ""
                            }
                        )
                    }
                )
            }
        }
    }

    /**
     * Ignores its parameters and returns the same response as accept, so a refusal never fails
     * here.
     */
    override fun refuse(transactionParams: List<SdkDataRequest>): SdkCommonResponse {
        return runBlocking {
            delay(250)
            SdkCommonResponse("00", "OK")
        }
    }

    /**
     * Builds five transactions, one for each AuthStatus value used, with transactions 3 to 5
     * sharing one id and date, then picks a list based on the first request's value.
     */
    override fun getTransactions(transactionParams: List<SdkDataRequest>): SdkCommonResponse {
        return runBlocking {
            delay(250)
            val transaction1 = SdkTransaction().apply {
                transactionId = "12345"
                transactionStatus = AuthStatus.AUTH_DONE_OK.value
                transactionTitle = "Authentication"
                transactionType = "OOBVR"
                transactionDate = "2018-08-09T19:22:40+01:00"
            }
            val transaction2 = SdkTransaction().apply {
                transactionId = "123456"
                transactionStatus = AuthStatus.AUTH_DONE_KO.value
                transactionTitle = "Add beneficiary 2"
                transactionType = "OOBA"
                transactionDate = "2019-07-16T19:20:30+01:00"
            }
            val transaction3 = SdkTransaction().apply {
                transactionId = "1234567"
                transactionStatus = AuthStatus.CANCELED.value
                transactionTitle = "Adidas.com"
                transactionType = "OOBVS"
                transactionDate = "2020-11-12T19:20:30+01:00"
            }
            val transaction4 = SdkTransaction().apply {
                transactionId = "1234567"
                transactionStatus = AuthStatus.TIMEOUT.value
                transactionTitle = "Adidas.com"
                transactionType = "OOBVS"
                transactionDate = "2020-11-12T19:20:30+01:00"
            }
            val transaction5 = SdkTransaction().apply {
                transactionId = "1234567"
                transactionStatus = AuthStatus.WAIT_IN_PROGRESS.value
                transactionTitle = "Adidas.com"
                transactionType = "OOBVS"
                transactionDate = "2020-11-12T19:20:30+01:00"
            }
            SdkCommonResponse("00", "OK").apply {
                // Needs a non-empty list whose first value is a String: an empty list, or a value
                // of another type, throws here. The value is compared with the enum constant's
                // name, so "PENDING" takes the pending branch and any other string returns the
                // history.
                sdkTransactionInfosList = if(transactionParams[0].value as String == TaTransactionStatus.PENDING.name) {
                    // The same transaction5 instance appears twice, so both entries are one object
                    // and share any later change.
                    arrayListOf(transaction5, transaction5)
                } else {
                    // Eight entries: the four finished transactions in the order OK, KO, TIMEOUT,
                    // CANCELED, repeated with the same instances, so ids are not unique within the
                    // list.
                    arrayListOf(
                        transaction1,
                        transaction2,
                        transaction4,
                        transaction3,
                        transaction1,
                        transaction2,
                        transaction4,
                        transaction3,
                    )
                }


            }
        }

    }

    /**
     * Like refuse, it ignores its input and returns the fixed response after the delay.
     */
    override fun accept(transactionParams: List<SdkDataRequest>): SdkCommonResponse {
        return runBlocking {
            delay(250)
            SdkCommonResponse("00", "OK")
        }
    }
}
