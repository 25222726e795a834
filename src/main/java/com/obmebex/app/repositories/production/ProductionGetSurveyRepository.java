/*
 * Lists the available surveys page by page and submits a user's answers. Both calls use the same
 * service with the stored token and fixed action names.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.SurveyRepository;
import com.obmebex.app.values.Answer;
import com.obmebex.app.values.Survey;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit.RetrofitError;

/**
 * Implementation of {@link SurveyRepository}
 * for production scenario, retrieving data from a web service
 */
public class ProductionGetSurveyRepository implements SurveyRepository {
    /**
     * A RetrofitError yields an empty list, never null.
     */
    @Override
    public List<Survey> fetchAll(int page) {
        try {
            return SinnapseApi.getServices(true).fetchGetSurvey(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "sur-available", page, 66).getSurveyList();
        } catch (RetrofitError error) {
            return new ArrayList<>();
        }
    }

    @Override
    public String fetchSendAnswer(int surveyId, String option, List<Answer> answers) {
        try {
            // Answer ids are turned into strings first. For answers with ids 4 and 9, the
            // JSONArray sent is ["4","9"].
            ArrayList<String> answerIds = new ArrayList<>();
            // answers must be non-null, because only RetrofitError is caught and a null list
            // throws here.
            for (int i = 0; i < answers.size(); i++)
                answerIds.add(String.valueOf(answers.get(i).id));

            JSONArray array = new JSONArray(answerIds);
            // The option string is sent alongside the array. The reply's send-answer text is
            // returned, and a RetrofitError yields an empty string.
            return SinnapseApi.getServices(true).fetchSendSurveyAnswer(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "sur-answer", surveyId, option, array).getSendAnswer();
        } catch (RetrofitError error) {
            return "";
        }
    }
}
