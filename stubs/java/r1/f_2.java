// Stand-in: the watch app's message sender under its short name (r1.f_2), b = send a message to
// the connected phone (see s1.WearMessageClient).
package r1;

import q1.TaskSource;

public interface f_2 {
    TaskSource<Integer> b(String path, byte[] data);
}
