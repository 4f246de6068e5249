/*
 * Runs check recognition off the main thread. doInBackground configures a native input for a check
 * document, hands it the captured image bytes and runs the shared engine with a 30000 timeout. It
 * then splits the recognized CMC7 codeline into 7-, 12- and 12-digit segments, builds a grayscale
 * JPEG of the located document and reads the amount. Its integer result selects the callback in
 * onPostExecute, which first closes the shared engine and flags its holder for re-initialisation.
 * Accepted checks are appended to DepositManager2's shared list, and the score thresholds come
 * from AuthManager's session.
 */
package com.jalrilor.sdk;

import check.CharacterHandle;
import check.CharacterResultsSummary;
import check.CheckDocumentResultsHandle;
import check.CheckDocumentWrapper;
import check.DocumentHandle;
import check.ResultsWrapper;
import check.DocumentType;
import check.DocumentWrapper;
import check.FirstTypeImageWrapper;
import check.FourthTypeDocumentResults;
import check.FourthTypeDocumentWrapper;
import check.ImageHandle;
import check.ImageType;
import check.ImageWrapper;
import check.OutputStatus;
import check.OutputWrapper;
import check.SecondTypeDocumentResults;
import check.SecondTypeDocumentWrapper;
import check.ThirdTypeDocumentResults;
import check.ThirdTypeDocumentWrapper;

import engine.DetectionEngine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.lorratec.jni.NativeAmountScore;
import com.lorratec.jni.NativeCharactersResult;
import com.lorratec.jni.NativeCharactersScore;
import com.lorratec.jni.NativeCheckDocument;
import com.lorratec.jni.NativeCheckDocumentResults;
import com.lorratec.jni.NativeCheckField;
import com.lorratec.jni.NativeCheckFieldsInput;
import com.lorratec.jni.NativeCheckInput;
import com.lorratec.jni.NativeCheckInvalidityDetails;
import com.lorratec.jni.NativeCheckOutput;
import com.lorratec.jni.NativeDetailedCharacterResults;
import com.lorratec.jni.NativeDocument;
import com.lorratec.jni.NativeDocumentResults;
import com.lorratec.jni.NativeEngine;
import com.lorratec.jni.NativeFieldsCharacterResults;
import com.lorratec.jni.NativeImage;
import com.lorratec.jni.NativeInput;
import com.lorratec.jni.NativeMemoryImage;
import com.lorratec.jni.NativeOutputBase;
import com.lorratec.jni.NativeOutputImageFormat;
import com.lorratec.jni.NativeSingleCharacterScore;
import com.lorratec.jni.NativeStreamCapture;
import com.lorratec.jni.NativeVerboseDetails;
import com.lorratec.jni.iqa.NativeImageQualityInput;
import com.lorratec.jni.iqa.NativeImageTooDark;
import com.google.gson.Gson;
import com.jalrilor.sdk.interfaces.CaptureCallback;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Result codes are as follows. 0 is a recognition failure with errorMessage set. 1 is an exception
 * raised before any recognition output exists. 2 is a malformed codeline or a CMC7 score under the
 * session minimum. 4 is an accepted check whose amount score is under the minimum. 5 is an
 * accepted check with its amount kept.
 */
public final class RecognizeCheckTask extends AsyncTask<Void, Void, Integer> {
    /**
     * Captured image bytes, read once when they are copied into a direct buffer for the native
     * image.
     */
    public final byte[] imageData;
    public final CaptureCallback callback;
    /**
     * Assigned once the three codeline segments validate; onPostExecute passes it on only for
     * results 4 and 5.
     */
    public Check check;
    /**
     * Set on results 0 and 2 for diagnostics; onPostExecute logs it only for result 0.
     */
    public String errorMessage;

    public RecognizeCheckTask(byte[] imageData, CaptureCallback callback) {
        this.callback = callback;
        this.imageData = imageData;
    }

    @Override
    public final Integer doInBackground(Void[] objects) {
        byte[] imageData1 = this.imageData;
        // Every native object is an integer handle. The setters below configure sub-objects
        // fetched from this input handle, so they all run before ProcessImage reads it.
        int input = NativeInput.Input();
        NativeInput.setDocumentName(input, "CheckDocument");
        NativeImageQualityInput.setEnable(NativeInput.getImageQuality(input), 2);
        NativeImageTooDark.setEnable(NativeImageQualityInput.getImageTooDark(NativeInput.getImageQuality(input)), 2);
        // A new DocumentHandle's code becomes the input's document, and the handle read back on
        // the next line is the one configured from here on.
        NativeInput.setDocument(input, new DocumentHandle().code);
        int document = NativeInput.getDocument(input);
        // wrap the document handle according to its native type
        DocumentWrapper documentWrapper;
        // Maps the native type index to a wrapper. Index 0 (NotDefined) throws, and an index past
        // DocumentType.VALUES fails on the array lookup before the switch is reached.
        switch (DocumentType.VALUES[NativeDocument.getType(document)].ordinal()) {
            case 0:
                throw new RuntimeException("Invalid type(NotDefined) in getDocument()");
            case 1:
                documentWrapper = new CheckDocumentWrapper(document);
                break;
            case 2:
                documentWrapper = new SecondTypeDocumentWrapper(document);
                break;
            case 3:
                documentWrapper = new ThirdTypeDocumentWrapper(document);
                break;
            case 4:
                documentWrapper = new FourthTypeDocumentWrapper(document);
                break;
            default:
                throw new RuntimeException("Invalid handle in getDocument()");
        }
        // The cast requires the document to be wrapped as a CheckDocumentWrapper, which type 1 is.
        // The check handle it yields carries every check-specific option set below.
        int check = NativeCheckDocument.getCheck(((CheckDocumentWrapper) documentWrapper).code);
        NativeCheckInput.setAmountRecognition(check,1);
        NativeCheckInput.setCountry(check, 2);
        NativeCheckInput.setCurrency(check, 3);
        NativeCheckField.setEnable(NativeCheckFieldsInput.getCodeline(NativeCheckInput.getFieldsInput(check)), 1);
        NativeCheckFieldsInput.setCodelineAmount(NativeCheckInput.getFieldsInput(check),1);
        NativeCheckField.setEnable(NativeCheckFieldsInput.getLegalAmount(NativeCheckInput.getFieldsInput(check)), 1);
        NativeCheckFieldsInput.setCodelineSpaceDetection(NativeCheckInput.getFieldsInput(check), 1);
        NativeCheckField.setEnable(NativeCheckFieldsInput.getRLMC(NativeCheckInput.getFieldsInput(check)), 2);
        NativeCheckFieldsInput.setCARLARDifference(NativeCheckInput.getFieldsInput(check),2);
        NativeCheckInput.setLegalAmountPolicy(check, 1);
        NativeCheckInput.setPrintedLegalAmountPolicy(check, 1);
        NativeCheckInput.setInvalidityDetection(check, 2);
        NativeCheckInput.setRearInvalidityDetection(check, 2);
        int invalidityDetails = NativeCheckInput.getInvalidityDetails(check);
        NativeCheckInvalidityDetails.setDate(invalidityDetails,2);
        NativeCheckInvalidityDetails.setCodeline(invalidityDetails,1);
        NativeCheckInvalidityDetails.setPayorsNameAndAddress(invalidityDetails,2);
        NativeCheckInvalidityDetails.setPayeeEndorsement(invalidityDetails,2);
        NativeCheckInvalidityDetails.setLAR(invalidityDetails,2);
        NativeCheckInvalidityDetails.setPayeeName(invalidityDetails,2);
        NativeCheckInvalidityDetails.setCAR(invalidityDetails,1);
        NativeCheckInvalidityDetails.setSignature(invalidityDetails,1);
        // The image follows the same create-then-read-back pattern as the document. The cast a few
        // lines down requires an ImageHandle, which is how type 2 is wrapped.
        NativeInput.setImage(input, new ImageHandle().code);
        int imageHandle = NativeInput.getImage(input);
        ImageWrapper imageWrapper;
        switch (ImageType.VALUES[NativeImage.getType(imageHandle)].ordinal()) {
            case 0:
                throw new RuntimeException("Invalid type(NotDefined) in getImage()");
            case 1:
                imageWrapper = new FirstTypeImageWrapper(imageHandle);
                break;
            case 2:
                imageWrapper = new ImageHandle(imageHandle);
                break;
            default:
                throw new RuntimeException("Invalid handle in getImage()");
        }
        ImageHandle image = (ImageHandle) imageWrapper;
        // The caller's bytes are copied into a direct buffer of exactly their length, the form
        // passed to NativeMemoryImage.setBuffer.
        ByteBuffer temp = ByteBuffer.allocateDirect(imageData1.length);
        temp.put(imageData1);
        NativeMemoryImage.setBuffer(image.code,temp);
        NativeImage.setImageFormat(image.code,3);
        NativeImage.setTransportModel(image.code,2);
        // Verbose mode requests the preprocessed and located document images. The located image is
        // read back after recognition to build the JPEG stored in the check.
        NativeInput.setVerbose(input,1);
        NativeVerboseDetails.setPreprocessedImage(NativeInput.getVerboseDetails(input), 1);
        int preprocessed = NativeVerboseDetails.getPreprocessedImageFormat(NativeInput.getVerboseDetails(input));
        NativeOutputImageFormat.setOutputFormat(preprocessed, 2);
        NativeVerboseDetails.setLocatedDocumentImage(NativeInput.getVerboseDetails(input),1);
        NativeOutputImageFormat.setOutputFormat(NativeVerboseDetails.getLocatedDocumentImageFormat(NativeInput.getVerboseDetails(input)),2);

        OutputWrapper output;
        try {
            // The engine holder is created lazily on first use; onPostExecute repeats the same
            // pattern before tearing the engine down.
            if (NativeEngineHolder.INSTANCE == null) {
                NativeEngineHolder.INSTANCE = new NativeEngineHolder();
            }
            DetectionEngine engineSession = NativeEngineHolder.INSTANCE.getEngine();
            int engineHandle = engineSession.handle;
            System.currentTimeMillis();
            try {
                // Any Throwable from ProcessImage, not only Exception, becomes a blank output
                // carrying status 22 and the throwable's message. The run then continues to the
                // status check instead of propagating the error.
                output = new OutputWrapper(NativeEngine.ProcessImage(engineHandle, input, 30000));
            } catch (Throwable th) {
                OutputWrapper output2 = new OutputWrapper();
                NativeOutputBase.setStatus(output2.code, 22);
                NativeOutputBase.setStatusContext(output2.code, th.getMessage());
                output = output2;
            }
            System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }

        OutputStatus status = OutputStatus.VALUES[NativeOutputBase.getStatus(output.code)];
        Log.e("TAG", "BEGIN RECOGNISE");
        if (status == OutputStatus.OK) {
            int documentResultsHandle = NativeOutputBase.getDocumentResults(output.code);
            ResultsWrapper documentResults;
            // The same type-to-wrapper mapping is applied to the results, and only check results
            // go on past the instanceof test.
            switch (DocumentType.VALUES[NativeDocumentResults.getType(documentResultsHandle)].ordinal()) {
                case 0:
                    throw new RuntimeException("Invalid type(NotDefined) in getDocumentResults()");
                case 1:
                    documentResults = new CheckDocumentResultsHandle(documentResultsHandle);
                    break;
                case 2:
                    documentResults = new SecondTypeDocumentResults(documentResultsHandle);
                    break;
                case 3:
                    documentResults = new ThirdTypeDocumentResults(documentResultsHandle);
                    break;
                case 4:
                    documentResults = new FourthTypeDocumentResults(documentResultsHandle);
                    break;
                default:
                    throw new RuntimeException("Invalid handle in getDocumentResults()");
            }
            if (documentResults instanceof CheckDocumentResultsHandle) {
                int checkResults = NativeCheckDocumentResults.getCheck(((CheckDocumentResultsHandle) documentResults).code);
                int characterResults = NativeCheckOutput.getCharacterResults(checkResults);
                // Only the first codeline entry is read; a count of 0 ends with result 0.
                if (NativeFieldsCharacterResults.getCodelineCount(characterResults) > 0) {
                    int detailedCodeline = NativeFieldsCharacterResults.getCodeline(characterResults, 0);//chaîne CMC7
                    final DepositConfig deposit = AuthManager.getInstance().session;
                    final int codelineCount = NativeDetailedCharacterResults.getCharacterCount(detailedCodeline);
                    // Codelines of 32 characters or fewer end with result 0 and the invalid-line
                    // message. The three segments alone need 31 digits.
                    if (codelineCount > 32) {
                        ArrayList<CharacterHandle> allLine1Characters = new ArrayList<>();
                        ArrayList<CharacterHandle> allLine2Characters = new ArrayList<>();
                        ArrayList<CharacterHandle> allLine3Characters = new ArrayList<>();
                        SparseArray<CharacterHandle> characterNonDigitArray = new SparseArray<>();
                        boolean line1Found = false;
                        boolean line2Found = false;
                        // Only the first character of each recognition decides digit or mark;
                        // empty recognitions are skipped. Digits fill segment 1 up to 7, segment 2
                        // up to 12 once line1Found is set, and segment 3 up to 12 once line2Found
                        // is set. A mark sets a flag only when the previous segment is exactly
                        // full. Example: start mark, 7 digits, mark, 12 digits, mark, 12 digits,
                        // end mark fills the lists 7/12/12 and keys 0 to 3. An eighth digit before
                        // the first border mark is dropped.
                        for (int i = 0; i < codelineCount; ++i) {
                            int chH = NativeDetailedCharacterResults.getCharacter(detailedCodeline, i);
                            CharacterHandle characterHandle = new CharacterHandle(chH);
                            String reco = NativeSingleCharacterScore.getReco(chH);
                            if (!TextUtils.isEmpty(reco)) {
                                if (Character.isDigit(reco.charAt(0))) {
                                    //first segment: 7 digits
                                    if (allLine1Characters.size()<7)
                                        allLine1Characters.add(characterHandle);
                                    //second segment: 12 digits
                                    if (allLine2Characters.size()<12 && line1Found)
                                        allLine2Characters.add(characterHandle);
                                    //last segment: 12 digits
                                    if (allLine3Characters.size()<12 && line2Found)
                                        allLine3Characters.add(characterHandle);
                                } else {
                                    //cmc7 start character
                                    if (allLine1Characters.size()==0) {
                                        // SparseArray.put overwrites, so when several marks come
                                        // before the first digit, only the last one is kept at key
                                        // 0.
                                        characterNonDigitArray.put(0, characterHandle);
                                    }
                                    //first segment right border character
                                    if(allLine1Characters.size()==7 && allLine2Characters.size()==0){
                                        characterNonDigitArray.put(1, characterHandle);
                                        line1Found = true;
                                    }
                                    //seconds segment right border character
                                    if(allLine2Characters.size()==12 && allLine3Characters.size()==0){
                                        characterNonDigitArray.put(2, characterHandle);
                                        line2Found = true;
                                    }
                                    //cmc7 end character
                                    if(allLine3Characters.size()==12){
                                        characterNonDigitArray.put(3, characterHandle);
                                    }
                                }
                            }
                        }

                        // A segment short of its length ends with result 2, using the summary of
                        // the native character results as the message.
                        if (allLine1Characters.size()!=7 || allLine2Characters.size()!=12 || allLine3Characters.size()!=12) {
                            int resultsCharacters = NativeCheckOutput.getCharacterResults(checkResults);
                            CharacterResultsSummary info = new CharacterResultsSummary(resultsCharacters);
                            errorMessage = info.toString();
                            return 2;
                        }

                        // The located document image exists because verbose output was requested,
                        // and the cast again requires the ImageHandle wrapper of type 2.
                        int imageCodeline = NativeOutputBase.getLocatedDocumentImage(output.code);
                        ImageWrapper locatedImageWrapper;
                        switch (ImageType.VALUES[NativeImage.getType(imageCodeline)].ordinal()) {
                            case 0:
                                throw new RuntimeException("Invalid type(NotDefined) in getLocatedDocumentImage()");
                            case 1:
                                locatedImageWrapper = new FirstTypeImageWrapper(imageCodeline);
                                break;
                            case 2:
                                locatedImageWrapper = new ImageHandle(imageCodeline);
                                break;
                            default:
                                throw new RuntimeException("Invalid handle in getImage()");
                        }
                        ImageHandle mLocatedDocumentImage = (ImageHandle) locatedImageWrapper;

                        // The byte array is sized to the buffer's capacity and filled by one bulk
                        // get before BitmapFactory decodes it.
                        ByteBuffer buffer = NativeMemoryImage.getBuffer(mLocatedDocumentImage.code);
                        byte [] imgBytes = new byte[buffer.capacity()];
                        buffer.get(imgBytes);

                        // grayscale copy of the located document, compressed to JPEG
                        Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0 , imgBytes.length);
                        // A same-size RGB_565 bitmap receives the original drawn through a
                        // zero-saturation colour matrix, which produces the gray copy.
                        Bitmap bmpGrayscale = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
                        Canvas c = new Canvas(bmpGrayscale);
                        Paint paint = new Paint();
                        ColorMatrix cm = new ColorMatrix();
                        cm.setSaturation(0);
                        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                        paint.setColorFilter(f);
                        c.drawBitmap(bitmap, 0, 0, paint);

                        // byteArray stays null if compression throws, and the check is then built
                        // with a null image.
                        byte[] byteArray = null;
                        try {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bmpGrayscale.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                            // Recycling right after compress frees the gray bitmap's pixels.
                            // Setting it to null keeps the catch block from recycling it a second
                            // time.
                            if (!bmpGrayscale.isRecycled()) {
                                bmpGrayscale.recycle();
                                bmpGrayscale = null;
                            }
                            byteArray = stream.toByteArray();
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (bmpGrayscale != null && !bmpGrayscale.isRecycled()) {
                                bmpGrayscale.recycle();
                                bmpGrayscale = null;
                            }
                        }

                        // Each digit is accepted separately: its native score is divided by 10 and
                        // compared with the session's minAmount. With minAmount 8.5, a score of 90
                        // (9.0) keeps the recognized digit and 80 (8.0) writes '?'.
                        float minScore = deposit.minAmount;
                        String cmc7Step1 = "";
                        String cmc7Step2 = "";
                        String cmc7Step3 = "";


                        //STEP I Process
                        for(CharacterHandle ch : allLine1Characters){
                            float scoreOfLetter = NativeSingleCharacterScore.getScore(ch.code)/10.0F;
                            if(scoreOfLetter >= minScore){
                                cmc7Step1 = cmc7Step1 + NativeSingleCharacterScore.getReco(ch.code);
                            }else{
                                cmc7Step1 = StringUtil.concat(cmc7Step1, "?");
                            }
                        }

                        //STEP II Process
                        for(CharacterHandle ch2 : allLine2Characters){
                            float scoreOfLetter = NativeSingleCharacterScore.getScore(ch2.code)/10.0F;
                            if(scoreOfLetter >= minScore){
                                cmc7Step2 = cmc7Step2 + NativeSingleCharacterScore.getReco(ch2.code);
                            }else{
                                cmc7Step2 = StringUtil.concat(cmc7Step2, "?");
                            }
                        }


                        //STEP III Process
                        for(CharacterHandle ch3 : allLine3Characters){
                            float scoreOfLetter = NativeSingleCharacterScore.getScore(ch3.code)/10.0F;
                            if(scoreOfLetter >= minScore){
                                cmc7Step3 = cmc7Step3 + NativeSingleCharacterScore.getReco(ch3.code);
                            }else{
                                cmc7Step3 = StringUtil.concat(cmc7Step3, "?");
                            }
                        }

                        Log.e("TAG" , "ResultReco : " + NativeCharactersScore.getReco(NativeCharactersResult.getResult(NativeCheckOutput.getCodeline(checkResults))));
                        // The native amount is divided by 100 before it reaches the check, so
                        // 12345 becomes 123.45.
                        double amount = NativeAmountScore.getAmount(NativeCheckOutput.getResult(checkResults));
                        // The JSON detail list holds one default entry for the amount, followed by
                        // one per codeline character. A 35-character codeline therefore yields 36
                        // entries.
                        ArrayList<CharactersDetailHandle> charactersDetails = new ArrayList<>();
                        NativeAmountScore.getAmount(NativeCheckOutput.getResult(checkResults));
                        NativeAmountScore.getScore(NativeCheckOutput.getResult(checkResults));
                        //check amount
                        charactersDetails.add(new CharactersDetailHandle());
                        //check cmc7
                        NativeCheckOutput.getCharacterResults(checkResults);
                        int detailed = NativeFieldsCharacterResults.getCodeline(NativeCheckOutput.getCharacterResults(checkResults), 0);
                        for (int i=0;i<NativeDetailedCharacterResults.getCharacterCount(detailed);i++) {
                            int charReco = NativeDetailedCharacterResults.getCharacter(detailed, i);
                            NativeSingleCharacterScore.getReco(charReco);
                            NativeSingleCharacterScore.getScore(charReco);
                            CharactersDetailHandle detailTemp = new CharactersDetailHandle();
                            charactersDetails.add(detailTemp);
                        }
                        String stringDetailArray = new Gson().toJson(charactersDetails);
                        double amountTemp = amount/ 100;
                        Log.e("TAG", "amount : " +amount);
                        Log.e("TAG" , "amountValue : " + amountTemp);
                        // Both amount arguments get the same divided value. The recognition string
                        // and score passed last come from the whole codeline, read independently
                        // of the three segment strings.
                        this.check = new Check(amountTemp,
                                amountTemp,
                                byteArray,
                                cmc7Step1,
                                cmc7Step2,
                                cmc7Step3,
                                -1,
                                "",
                                1,
                                stringDetailArray,
                                NativeAmountScore.getScore(NativeCheckOutput.getResult(checkResults)),
                                NativeCharactersScore.getReco(NativeCharactersResult.getResult(NativeCheckOutput.getCodeline(checkResults))),
                                NativeCharactersScore.getScore(NativeCharactersResult.getResult(NativeCheckOutput.getCodeline(checkResults))
                        ));

                        // The CMC7 threshold is read from the session's version field. A check
                        // scoring below it is not added to the shared list and ends with result 2.
                        final int minCmc7Rate = AuthManager.getInstance().session.version; // the establishment's totalNumberRecognizeRate
                        Log.e("TAG" , "establishment min cmc7Rate : " + minCmc7Rate);
                        Log.e("TAG" , "document cmc7Rate : " + this.check.getScoreCmc7());
                        if (this.check.getScoreCmc7() >= minCmc7Rate) {
                            DepositManager2 depositManager = DepositManager2.getInstance();
                            Check sessionCheck = this.check;
                            // The shared list is created on the first accepted check.
                            // DepositSubmitHandler empties and nulls it after a successful
                            // submission, so the next accepted check starts a new list.
                            if (depositManager.checks == null) {
                                depositManager.checks = new ArrayList<>();
                            }
                            depositManager.checks.add(sessionCheck);

                            // The check is already in the shared list, so zeroing its amounts also
                            // changes the stored entry. Example: with minChecks 60, an amount
                            // score of 45 gives zero amounts and result 4, while 75 keeps the
                            // amounts and gives 5.
                            int minAmountDeposit = AuthManager.getInstance().session.minChecks;
                            if (this.check.getScoreAmount() < minAmountDeposit) {
                                this.check.setAmount(0.0);
                                this.check.setCapturedAmount(0.0);
                            }
                            return this.check.getScoreAmount() >= minAmountDeposit ? /*CAPTURED_FULL_CHECK*/5 : /*CAPTURED_PARTIAL_CHECK*/4;
                        }
                        errorMessage = "CMC7 Rate is Low";
                        return 2;
                    }
                    errorMessage = "CMC7 Line is not valid";
                } else {
                    errorMessage = "FieldsCharacterResults NULL or CodelineItemsCount is 0";
                }
            } else {
                errorMessage = "documentResults NULL or not instance of CheckDocumentResults";
            }
        } else {
            errorMessage = "A2IA STATUS NOT OK";
        }
        // Failure branches that only set errorMessage fall through to here and return 0.
        return 0;

    }

    @Override
    public final void onPostExecute(Integer result) {
        super.onPostExecute(result);
        if (NativeEngineHolder.INSTANCE == null) {
            NativeEngineHolder.INSTANCE = new NativeEngineHolder();
        }
        NativeEngineHolder holder = NativeEngineHolder.INSTANCE;
        synchronized (holder) {
            DetectionEngine engineSession2 = holder.engine;
            if (engineSession2 != null) {
                NativeEngine.CloseRecognitionResults(engineSession2.handle);
                // Stream-capture resources attached through detectorConfig are cleaned and
                // detached before the engine itself is closed.
                if (engineSession2.detectorConfig != null) {
                    NativeStreamCapture.Clean(engineSession2.detectorConfig.captureHandle);
                    engineSession2.detectorConfig = null;
                }
                DetectionEngine obj = holder.engine;
                NativeEngine.CloseRecognitionResults(obj.handle);
                NativeEngine.CloseEngine(obj.handle);

                // needsInit plus a null engine mark the holder as needing a new engine.
                holder.needsInit = true;
                holder.engine = null;
            }
        }
        if (this.callback != null) {
            // Result 0 logs errorMessage and falls through, so results 0, 1 and 2 all reach
            // OnCaptureError with their own code. Results 4 and 5 pass the stored check, and any
            // other value calls nothing.
            switch (result) {
                case 0:
                    Log.e("TAG" , "errorMessage : "+errorMessage);
                    // falls through
                case 1:
                case 2:
                    this.callback.OnCaptureError(result);
                    break;
                case 4:
                    this.callback.OnCapturePartialDataSucess(this.check);
                    break;
                case 5:
                    this.callback.OnCaptureFullDataSucess(this.check);
                    break;
            }
        }
    }
}
