/*
 * Reply of fetchGetSurvey: one page of surveys under the key surveyList.
 */
package com.obmebex.app.api.payloads;

import com.obmebex.app.values.Survey;

import java.util.List;

public class SurveysPayload {
    private List<Survey> surveyList;

    public List<Survey> getSurveyList() {
        return surveyList;
    }
}
