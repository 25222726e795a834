/*
 * Declares the calls of the Sinnapse web service as a Retrofit interface. A RestAdapter turns it
 * into a client whose methods each send one HTTP request, block until the reply arrives, and fill
 * the return type from the response JSON. Most calls carry the event id as a query or form field.
 * Calls that need a signed-in user pass the session token in a "token" header. Methods whose path
 * is the {action} placeholder take the route segment from the caller, so one declaration reaches
 * whatever route is named.
 */
package com.obmebex.app.api;

import com.obmebex.app.api.payloads.*;

import org.json.JSONArray;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The calls of the Sinnapse web service. Those with an action path are served by the action endpoint.
 */
public interface SinnapseService {
    /**
     * The credentials object is serialized as the JSON body; the reply carries the success flag,
     * user, token and any missing fields.
     */
    @POST("/login")
    AuthenticationResponsePayload loginViaEmail(@Query("event") int event, @Body EmailLoginPayload body);

    @POST("/login-facebook")
    AuthenticationResponsePayload loginViaFacebook(@Query("event") int event, @Body FacebookLoginPayload body);

    @POST("/login-linkedin")
    AuthenticationResponsePayload loginViaLinkedin(@Query("event") int event, @Body LinkedinLoginPayload body);

    @POST("/password")
    ResultPayload requestNewPassword(@Query("event") int event, @Body RequestNewPasswordPayload body);

    @POST("/signup")
    AuthenticationResponsePayload signUp(@Query("event") int event, @Body RegisterUserPayload body);

    @GET("/positions")
    PositionsPayload fetchPositions(@Query("event") int event);

    /**
     * The reply has the same shape as a login reply, so the caller can take the updated user from
     * it.
     */
    @PUT("/position")
    AuthenticationResponsePayload updatePosition(@Header("token") String token, @Query("event") int event, @Body UserUpdatePositionPayload body);

    /**
     * The route comes from action; id, email and code all go as query parameters of a GET.
     */
    @GET("/{action}")
    CheckCodePayload checkCode(@Header("token") String token, @Path("action") String action, @Query("event") int event, @Query("id") int id, @Query("email") String email, @Query("code") String code);

    @GET("/{action}")
    RestrictedAccessTextPayload getRestrictedAccessText(@Header("token") String token, @Path("action") String action, @Query("event") int event);

    @PUT("/profile")
    AuthenticationResponsePayload updateProfile(@Header("token") String token, @Query("event") int event, @Body EditUserPayload body);

    /**
     * Sessions arrive grouped into venues, each venue holding its talks.
     */
    @GET("/sessions")
    VenuesPayload fetchSessions(@Query("event") int event);

    /**
     * Looks a session up by id alone, with no event or token.
     */
    @GET("/session")
    SessionPayload fetchSessionDetails(@Query("id") int id);

    @FormUrlEncoded
    @POST("/{action}")
    RatingPayload ratingSession(@Header("token") String token, @Path("action") String action, @Field("talkId") int talkId, @Field("venueId") int venueId, @Field("vote") int vote);

    @GET("/{action}")
    GetRatingPayload getRatingSession(@Header("token") String token, @Path("action") String action, @Query("venueId") int venueId, @Query("talkId") int talkId);

    @GET("/categories")
    GeneralCategoriesPayLoad fetchCategories(@Query("event") int event);

    @GET("/category-talks")
    VenuesPayload fetchTalksByCategory(@Query("event") int event, @Query("category") String category);

    @GET("/exhibitors")
    ExhibitorsPayload fetchExhibitors(@Query("event") int event, @Query("page") int page);

    /**
     * Uses the same /exhibitors route as fetchExhibitors with an extra category query parameter;
     * pages are numbered by the caller.
     */
    @GET("/exhibitors")
    ExhibitorsPayload fetchFilteredExhibitors(@Query("event") int event, @Query("category") String category, @Query("page") int page);

    @GET("/business-categories")
    BusinessCategoriesPayload fetchBussinessCategories(@Query("event") int event);

    @GET("/exhibitor")
    ExhibitorPayload fetchExhibitorDetails(@Query("id") int id);

    @GET("/{action}")
    BeaconsPayload fetchBeacons(@Header("token") String token, @Path("action") String action, @Query("event") int event);

    @GET("/search")
    SearchPayload search(@Header("token") String token, @Query("event") int event, @Query("term") String term);

    @GET("/people")
    PersonsPayload fetchPersons(@Header("token") String token, @Query("event") int event, @Query("page") int page);

    /**
     * ids is a single string, so a caller holding several ids must join them before the call.
     */
    @GET("/people")
    PersonsPayload fetchPersonsFiltered(@Header("token") String token, @Query("event") int event, @Query("ids") String ids, @Query("page") int page);

    @GET("/person")
    PersonPayload fetchPersonDetails(@Header("token") String token, @Query("event") int event, @Query("id") int id);

    @GET("/invitations")
    PersonsPayload fetchInvitations(@Header("token") String token, @Query("event") int event, @Query("page") int page);

    @FormUrlEncoded
    @POST("/{action}")
    ResultPayload acceptInvitation(@Header("token") String token, @Path("action") String action, @Field("event") int event, @Field("id") String id);

    /**
     * Unlike acceptInvitation, the person id goes in a JSON body and the event as a query
     * parameter.
     */
    @POST("/deny")
    ResultPayload denyInvitation(@Header("token") String token, @Query("event") int event, @Body InvitationActionPayload body);

    @FormUrlEncoded
    @POST("/{action}")
    ResultWithMessagePayload requestFriendship(@Header("token") String token, @Path("action") String action, @Field("event") int event, @Field("personId") int personId, @Field("eventId") int eventId, @Field("username") String username);

    @GET("/friends")
    PersonsPayload fetchFriends(@Header("token") String token, @Query("event") int event, @Query("page") int page);

    /**
     * Keyed by user id instead of event, and the reply is a bare JSON array, hence the List return
     * type.
     */
    @GET("/chats")
    List<ChatTokenPayload> fetchChatsToken(@Header("token") String token, @Query("userId") int userId);

    @GET("/messages")
    MessagesPayload fetchChatHistory(@Header("token") String token, @Query("event") int event, @Query("chat") String chat, @Query("page") int page);

    @POST("/message")
    ResultPayload sendMessage(@Header("token") String token, @Query("event") int event, @Body UserSendMessagePayload body);

    @FormUrlEncoded
    @POST("/{action}")
    ResultPayload sendPush(@Header("token") String token, @Field("event") int event, @Path("action") String action, @Field("userId") String userId, @Field("title") String title, @Field("message") String message, @Field("photo") String photo);

    @FormUrlEncoded
    @POST("/{action}")
    ResultPayload sendToken(@Header("token") String token, @Field("event") int event, @Path("action") String action, @Field("deviceToken") String deviceToken, @Field("deviceType") String deviceType);

    @GET("/{action}")
    SurveysPayload fetchGetSurvey(@Header("token") String token, @Path("action") String action, @Query("page") int page, @Query("event") int event);

    /**
     * answers is a JSONArray sent as one form field, so it is transmitted as its string form.
     */
    @FormUrlEncoded
    @POST("/{action}")
    SendAnswerPayload fetchSendSurveyAnswer(@Header("token") String token, @Path("action") String action, @Field("surveyId") int surveyId, @Field("option") String option, @Field("answers") JSONArray answers);

    /**
     * Here action is a query parameter on the fixed /score route, not a path segment.
     */
    @GET("/score")
    ScorePayload fetchGetScore(@Header("token") String token, @Query("event") int event, @Query("action") String action);

    /**
     * The points go in the JSON body while event, eventId and type are query parameters.
     */
    @POST("/add-score")
    ScorePayload fetchAddScore(@Header("token") String token, @Query("event") int event, @Query("eventId") int eventId, @Query("type") String type, @Body AddScorePayload body);

    /**
     * The Java parameter companyId is sent under the query name company, and couponId under
     * coupon.
     */
    @GET("/coupon")
    CoupomPayload fetchGetCode(@Header("token") String token, @Query("event") int event, @Query("eventId") int eventId, @Query("company") String companyId, @Query("coupon") String couponId);
}
