/*
 * Source of App Set ID info, returned as a task.
 */
package appsetid;

import tasks.TaskImpl;

public interface AppSetIdClient {
    TaskImpl getAppSetIdInfo();
}
