// Stand-in for Play services' API manager message (a task, the manager's counter when it was
// posted, and its client): the manager's handler runs the task for the client.
package d1;

import c1.ApiClient;

public final class ApiTaskMessage {
    public final RegisterTask task;
    public final int counter;
    public final ApiClient client;

    public ApiTaskMessage(RegisterTask task, int counter, ApiClient client) {
        this.task = task;
        this.counter = counter;
        this.client = client;
    }

    public void run() {
        task.run(client);
    }
}
