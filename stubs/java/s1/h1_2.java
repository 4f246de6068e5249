// Stand-in: the watch app's message client under its short name (s1.h1_2), as an r1.f_2 sender.
package s1;

import android.content.Context;

import q1.TaskSource;
import r1.f_2;

public class h1_2 extends WearMessageClient implements f_2 {

    public h1_2(Context context, Settings settings) {
        super(context, settings);
    }

    @Override
    public TaskSource<Integer> b(String path, byte[] data) {
        return send(path, data);
    }
}
