/*
 * Runs a caller-supplied raw SQL query through the ThreadGroupVo DAO of the given DatabaseHelper
 * and turns each returned row into a ThreadGroupVo by column position. No state is kept between
 * calls.
 */
package com.cyratra.miju.domain;

import com.cyratra.miju.api.vo.ThreadGroupVo;
import com.cyratra.miju.cache.DatabaseHelper;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.LinkedList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class MessageDao {
    /**
     * Cells are read by position: 0 id, 1 type, 2 relUserId, 3 body, 4 modificationDate, 5
     * mediaType, 6 objectId, so the SQL must select its columns in that order. arg fills the
     * query's placeholders. An empty result gives an empty list.
     */
    public List<ThreadGroupVo> getThreadGroupVo(DatabaseHelper databaseHelper, String sql, String[] arg) {
        LinkedList<ThreadGroupVo> result = new LinkedList<ThreadGroupVo>();
        try {
            RuntimeExceptionDao<ThreadGroupVo, Integer> messageDao = databaseHelper
                    .getRuntimeExceptionDao(ThreadGroupVo.class);
            GenericRawResults<String[]> threadGroupVoResult = messageDao.queryRaw(
                    sql, arg);
            List<String[]> rawResult = threadGroupVoResult.getResults();
            ThreadGroupVo vo;
            // A null row or null cell leaves the matching fields at their defaults, and the object
            // is still added, so the list has one entry per returned row.
            for (int i = 0, j = rawResult.size(); i < j; i++) {
                vo = new ThreadGroupVo();
                if (rawResult.get(i) != null
                        && rawResult.get(i).length > 0
                        && rawResult.get(i)[0] != null) {
                    // A cell holding "42" becomes id 42; text that is not a number makes
                    // Long.valueOf throw, and the catch below turns that into a RuntimeException.
                    vo.id = Long.valueOf(rawResult.get(i)[0]);
                }
                if (rawResult.get(i) != null
                        && rawResult.get(i).length > 0
                        && rawResult.get(i)[1] != null) {
                    vo.type = Integer.valueOf(rawResult.get(i)[1]);
                }
                if (rawResult.get(i) != null
                        && rawResult.get(i).length > 0
                        && rawResult.get(i)[2] != null) {
                    vo.relUserId = Long.valueOf(rawResult.get(i)[2]);
                }
                if (rawResult.get(i) != null
                        && rawResult.get(i).length > 0
                        && rawResult.get(i)[3] != null) {
                    vo.body = (String.valueOf(rawResult.get(i)[3]));
                }
                if (rawResult.get(i) != null
                        && rawResult.get(i).length > 0
                        && rawResult.get(i)[4] != null) {
                    vo.modificationDate = Long.valueOf(rawResult.get(i)[4]);
                }
                if (rawResult.get(i) != null
                        && rawResult.get(i).length > 0
                        && rawResult.get(i)[5] != null) {
                    vo.mediaType = Integer.valueOf(rawResult.get(i)[5]);
                }
                if (rawResult.get(i) != null
                        && rawResult.get(i).length > 0
                        && rawResult.get(i)[6] != null) {
                    vo.objectId = Long.valueOf(rawResult.get(i)[6]);
                }
                result.add(vo);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
