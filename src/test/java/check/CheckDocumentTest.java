/*
 * Checks the Java enums against the native recognition library's integer codes. Each native getter
 * returns a raw int, and the test turns it into a constant through the enum's VALUES array, so
 * each array index must equal the native value.
 */
package check;

import static org.junit.Assert.assertEquals;

import com.lorratec.jni.NativeDocument;
import com.lorratec.jni.NativeEngine;
import com.lorratec.jni.NativeImage;
import com.lorratec.jni.NativeInput;
import com.lorratec.jni.NativeOutputBase;

import engine.DetectionEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckDocumentTest {

    @Test
    public void newDocumentsAndImagesHaveTheTypesTheRecognitionExpects() {
        int input = NativeInput.Input();
        // A new DocumentHandle and a new ImageHandle are handed to the input by their native
        // codes, with whatever types they were created with.
        NativeInput.setDocument(input, new DocumentHandle().code);
        NativeInput.setImage(input, new ImageHandle().code);
        assertEquals(DocumentType.Check, DocumentType.VALUES[NativeDocument.getType(NativeInput.getDocument(input))]);
        assertEquals(ImageType.Memory, ImageType.VALUES[NativeImage.getType(NativeInput.getImage(input))]);
    }

    @Test
    public void engineStatusesMapByTheirValueNotTheirRank() {
        DetectionEngine unlicensed = new DetectionEngine("/models");
        // A fresh engine with no license set makes ProcessImage report InvalidLicense.
        OutputWrapper output = new OutputWrapper(NativeEngine.ProcessImage(unlicensed.handle, NativeInput.Input(), 30000));
        assertEquals(OutputStatus.InvalidLicense, OutputStatus.VALUES[NativeOutputBase.getStatus(output.code)]);

        DetectionEngine engine = new DetectionEngine("/models");
        NativeEngine.SetLicense(engine.handle, "licence");
        output = new OutputWrapper(NativeEngine.ProcessImage(engine.handle, NativeInput.Input(), 30000));
        // With a license set but an empty input, the engine reports NotAvailable.
        assertEquals(OutputStatus.NotAvailable, OutputStatus.VALUES[NativeOutputBase.getStatus(output.code)]);
        // Pins one status to index 36. Reordering or removing an earlier constant in VALUES would
        // break this test even if every name still matched.
        assertEquals(OutputStatus.BadValue_CurrencySignLocator, OutputStatus.VALUES[36]);
    }
}
