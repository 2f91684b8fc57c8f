package app.viewmodel;

import app.dbutil.Transactions;
import app.model.DayGroup;
import app.queries.QueryBlock;

import com.galvenix.rapid.internetspeedtest.data.datasources.local.db.TestResultDao;

import model.SpeedSampler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * One Runnable for three history jobs. Type 0 posts grouped history, type 1 posts whether records
 * exist, and any other type clears records and signals completion.
 */
public final class ViewModelTask implements Runnable {
    public final int taskType;
    public final HistoryViewModel viewModel;

    public ViewModelTask(final HistoryViewModel viewModel, final int taskType) {
        this.taskType = taskType;
        this.viewModel = viewModel;
    }

    public void run() {
        switch (taskType) {
            case 0:
                HistoryViewModel historyViewModel = this.viewModel;

                Object result = Transactions.perform(
                        ((TestResultDao) historyViewModel.repository.delegate).database,
                        true,
                        false,
                        new QueryBlock(3)
                );
                // Assumes this query yields a List of SpeedSampler.
                List list = (List) result;

                // Group consecutive records that fall on the same calendar day
                List historyList = new ArrayList();
                List buffer = new ArrayList();
                Iterator<SpeedSampler> iterator = list.iterator();
                while (iterator.hasNext()) {
                    SpeedSampler sampler = iterator.next();
                    // The buffer is empty only for the first record. After that it holds the
                    // current group's records.
                    if (buffer.size() == 0) {
                        buffer.add(sampler);
                        DayGroup group = new DayGroup();
                        group.timestamp = ((SpeedSampler) buffer.get(0)).timestamp;
                        group.items.addAll(buffer);
                        // The group is added at once, and later same-day records are appended to
                        // it directly.
                        historyList.add(group);
                    } else {
                        Date previousDate = new Date(((SpeedSampler) buffer.get(buffer.size() - 1)).timestamp);
                        Date currentDate = new Date(sampler.timestamp);
                        Calendar prevCal = Calendar.getInstance();
                        prevCal.setTime(previousDate);
                        Calendar currCal = Calendar.getInstance();
                        currCal.setTime(currentDate);
                        // Compares dates in the default time zone. ERA and YEAR are checked too,
                        // so equal DAY_OF_YEAR values in different years stay apart.
                        boolean isSameDay = (
                                prevCal.get(Calendar.ERA) == currCal.get(Calendar.ERA)
                                        && prevCal.get(Calendar.YEAR) == currCal.get(Calendar.YEAR)
                                        && prevCal.get(Calendar.DAY_OF_YEAR) == currCal.get(Calendar.DAY_OF_YEAR)
                        );
                        if (isSameDay) {
                            buffer.add(sampler);
                            DayGroup group = (DayGroup) historyList.get(historyList.size() - 1);
                            group.items.add(sampler);
                        } else {
                            buffer.clear();
                            buffer.add(sampler);
                            DayGroup newGroup = new DayGroup();
                            // A group's timestamp is that of its first record.
                            newGroup.timestamp = ((SpeedSampler) buffer.get(0)).timestamp;
                            newGroup.items.addAll(buffer);
                            historyList.add(newGroup);
                        }
                    }
                }
                // An empty query result posts an empty list.
                historyViewModel.sizeLiveData.postValue(historyList);
                break;

            case 1:
                boolean hasItems;
                HistoryViewModel itemViewModel = this.viewModel;
                // Unboxing throws NullPointerException if the query yields null.
                int count = (Integer) Transactions.perform(
                        ((TestResultDao) itemViewModel.repository.delegate).database,
                        true,
                        false,
                        new QueryBlock(2)
                );
                hasItems = count > 0;
                itemViewModel.itemLiveData.postValue(hasItems);
                break;

            default:
                HistoryViewModel clearViewModel = this.viewModel;
                Transactions.perform(
                        ((TestResultDao) clearViewModel.repository.delegate).database,
                        false,
                        true,
                        new QueryBlock(1)
                );
                // Posts null once clearing finishes. The value carries no data.
                clearViewModel.countLiveData.postValue(null);
                break;
        }

    }

}
