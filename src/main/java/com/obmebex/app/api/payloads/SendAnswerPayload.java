/*
 * Reply of fetchSendSurveyAnswer holding a single string under the key sendAnswer.
 */
package com.obmebex.app.api.payloads;

public class SendAnswerPayload {
    private String sendAnswer;

    public String getSendAnswer() {
        return sendAnswer;
    }
}
