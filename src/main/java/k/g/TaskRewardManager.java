/*
 * Walks all tasks and pays each ACTIVE one to the given listener, or else to the static one,
 * marking it REWARDED.
 */
package k.g;

import com.sellevio.utils.SDKAgent;
import com.sellevio.utils.listener.TaskActiveListener;

import org.json.JSONObject;

/**
 * Pays each active task once.
 */
public final class TaskRewardManager {
    public static void reward(TaskActiveListener listener) {
        TaskActiveListener to = listener != null ? listener : TaskManager.taskActiveListener;
        if (to == null) return;
        for (JSONObject task : TaskManager.tasks(SDKAgent.TASK_ALL, false)) {
            if (TaskManager.state(task) != TaskManager.ACTIVE) continue;
            // Marking before the callback means a task is never paid twice, even by a callback
            // that calls reward again.
            TaskManager.state(task, TaskManager.REWARDED);
            to.onReward(TaskManager.coins(task));
        }
    }
}
