/*
 * Sends a request as a multipart HTTP POST and turns a 200 reply into a typed response object. A
 * request supplies its URL through toString, its body through createBody, and its action and
 * method names; execute2 uses that action/method pair to choose which BaseResponse subclass to
 * create, then hands it the UTF-8 body to parse. Unknown pairs, non-200 statuses and most failures
 * yield null, while a socket timeout yields a TimeoutResponse carrying the request. Each call
 * opens and shuts down its own HTTP client, so calls share no connection state.
 */
package com.neusoft.education.network;

import com.neusoft.education.api.TeacherWordHistoryResponse;
import com.neusoft.education.api.TeacherListResponse;
import com.neusoft.education.api.StatusResponse;
import com.neusoft.education.api.SchoolOATeacherListResponse;
import com.neusoft.education.api.TopicDetailResponse;
import com.neusoft.education.api.StudentListResponse;
import com.neusoft.education.api.ResultResponse;
import com.neusoft.education.api.ParentWordHistoryResponse;
import com.neusoft.education.api.TopicDetailWithRepliesResponse;
import com.neusoft.education.api.OperationResponse;
import com.neusoft.education.api.ActionResponse;
import com.neusoft.education.api.TongLinkResponse;
import com.neusoft.education.api.MyWordListResponse;
import com.neusoft.education.api.PostReplyListResponse;
import com.neusoft.education.api.StatusResponse2;
import com.neusoft.education.api.SaveNoteResponse;
import com.neusoft.education.api.MyWordPageResponse;
import com.neusoft.education.api.LoverListResponse;
import com.neusoft.education.api.PostListResponse;
import com.neusoft.education.api.OperationResponse2;
import com.neusoft.education.api.SchoolOAListResponse;
import com.neusoft.education.api.TeacherInfoResponse;
import com.neusoft.education.api.ResultResponse2;
import com.neusoft.education.api.RelationOAListResponse;
import com.neusoft.education.api.TopicListResponse;
import com.neusoft.education.api.PostDetailResponse;
import com.neusoft.education.api.StudentListResponse2;
import com.neusoft.education.api.ActionResultResponse;
import com.neusoft.education.api.TopicReplyResponse;
import com.neusoft.education.api.PostDetailResponse2;
import com.neusoft.education.api.StatusResponse3;
import com.neusoft.education.api.SchoolOAGroupListResponse;
import com.neusoft.education.api.ClassListResponse;
import com.neusoft.education.api.PostListResponse2;
import com.neusoft.education.api.TopicListResponse2;
import com.neusoft.education.api.ParentStudentsResponse;
import com.neusoft.education.api.LoveGroupListResponse;
import com.neusoft.education.forum.MasterListResponse;
import com.neusoft.education.forum.QuestionListResponse;
import com.neusoft.education.activity.NewsListResult;
import com.neusoft.education.activity.UserProfileResult;
import com.neusoft.education.activity.MyNewsResult;
import com.neusoft.education.activity.GoodCountResult;
import com.neusoft.education.activity.NewsListResponse;
import com.neusoft.education.activity.NewsDetailResponse;
import com.neusoft.education.activity.RetStateResponse;
import com.neusoft.education.activity.ActivityHistoryResponse;
import com.neusoft.education.activity.UserAuditResult;
import com.neusoft.education.activity.ActivityDetailResult;
import com.neusoft.education.activity.MotionListResult;
import com.neusoft.education.activity.SimpleResult;
import com.neusoft.education.activity.StatusResult;
import com.neusoft.education.account.LoginResponse;
import com.neusoft.education.account.OperationResultResponse;
import com.neusoft.education.account.UserInfoResponse;
import com.neusoft.education.network.school.SchoolDetailResult;
import com.neusoft.education.network.school.SchoolListResult;
import com.neusoft.education.commons.session.AppState;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

/**
 * Holds no per-call state; execute2 is static and works without an instance.
 */
public final class ApiClient {

	private final int timeoutMs = 20000;
	private static ApiClient instance;

	private ApiClient() {
	}

	/**
	 * Creates the single instance on the first call and returns that same object on every later
	 * call.
	 */
	public static ApiClient getInstance() {		
		if (instance == null) {
			instance = new ApiClient();
		}
		return instance;
	}

	/**
	 * Runs synchronously and returns the parsed response, or null when no response type matches
	 * the action/method pair, the status is not 200, or I/O or parsing fails.
	 */
	public static BaseResponse execute2(BaseRequest request) {
		BaseResponse response = null;
		// A fresh client is built per call; the finally block shuts its connection manager down
		// whether or not the request succeeds.
		DefaultHttpClient client = new DefaultHttpClient();
		// Both limits are 20000 ms: this one bounds connecting, the next one bounds waiting for
		// data on the socket.
		client.getParams().setParameter("http.connection.timeout",20000);
		client.getParams().setParameter("http.socket.timeout",20000);
		try {
			// The target is the base URL followed by the action name, built by
			// BaseRequest.toString; the method name travels in the body as a "method" part
			// instead.
			HttpPost post = new HttpPost(request.toString());
			post.setEntity(request.createBody());
			HttpResponse httpResponse = client.execute(post);
			// Any other status skips parsing and leaves response null, so a caller sees the same
			// null for a server error as for an unknown action.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				String action = request.getActionName();
				String method = request.getMethodName();
				// The action name picks a branch and the method name picks the concrete type
				// inside it; for example, action BbsListAction with method delNote_parent builds a
				// StatusResponse, which then parses the body.
				if ("XXTLoginAction".equals(action)) {
					if ("xxtLogin".equals(method)) {
						// The same login call maps to different types depending on the globally
						// stored role: 0 gives TeacherInfoResponse, 1 gives
						// ParentStudentsResponse, and any other value leaves response null, so the
						// role must be set before this request runs.
						if (AppState.loginRole == 0) {
							response = new TeacherInfoResponse();
						} else if (AppState.loginRole == 1) {
							response = new ParentStudentsResponse();
						}
					}
				} else if ("StudentListAction".equals(action)) {
					if ("stuendList".equals(method)) {
						response = new StudentListResponse();
					}
				} else if ("ClassListAction".equals(action)) {
					if ("getClassList".equals(method)) {
						response = new ClassListResponse();
					} else if ("getTeacherList".equals(method)) {
						response = new TeacherListResponse();
					}
				} else if ("NewWordAction".equals(action)) {
					if ("sendTeacherWord".equals(method)) {
						response = new StatusResponse2();
					} else if ("sendParentWord".equals(method)) {
						response = new SaveNoteResponse();
					}
				} else if ("BbsListAction".equals(action)) {
					if ("delNote_teacher".equals(method)) {
						response = new StatusResponse3();
					} else if ("delNote_parent".equals(method)) {
						response = new StatusResponse();
					} else if ("mybbsList_teacher".equals(method)) {
						response = new PostListResponse2();
					} else if ("mybbsList_parent".equals(method)) {
						response = new PostListResponse();
					} else if ("updateote_teacher".equals(method)) {
						response = new OperationResponse();
					} else if ("updateote_parent".equals(method)) {
						response = new ResultResponse2();
					} else if ("replynotesave_teacher".equals(method)) {
						response = new TopicReplyResponse();
					} else if ("replynotesave_parent".equals(method)) {
						response = new PostReplyListResponse();
					} else if ("getTopicList_teacher".equals(method)) {
						response = new TopicListResponse2();
					} else if ("getTopicList_parent".equals(method)) {
						response = new TopicListResponse();
					}
				} else if ("XXTFamilyOAAction".equals(action)) {
					if ("getgroup".equals(method)) {
						response = new LoveGroupListResponse();
					} else if ("getgroupmember".equals(method)) {
						response = new LoverListResponse();
					} else if ("send".equals(method)) {
						response = new ActionResultResponse();
					} else if ("searchFamilyOA".equals(method)) {
						response = new RelationOAListResponse();
					}
				} else if ("ActivityAction".equals(action)) {
					if ("getReportListRo".equals(method)) {
						response = new NewsListResponse();
					} else if ("saveGood".equals(method)) {
						response = new GoodCountResult();
					} else if ("getHistoryActivityListRo".equals(method)) {
						response = new ActivityHistoryResponse();
					} else if ("checkAuthority".equals(method)) {
						response = new UserAuditResult();
					}
				} else if ("HistoryAction".equals(action)) {
					if ("getTeacherHistoryListRo".equals(method)) {
						response = new ParentWordHistoryResponse();
					} else if ("getParentHistoryListRo".equals(method)) {
						response = new TeacherWordHistoryResponse();
					}
				} else if ("ParentMyWordAction".equals(action)) {
					if ("getParentMyWord".equals(method)) {
						response = new MyWordListResponse();
					}
				} else if ("TeacherMyWordAction".equals(action)) {
					if ("getTeacherMyWord".equals(method)) {
						response = new MyWordPageResponse();
					}
				} else if ("MoreTeacherWordAction".equals(action)) {
					if ("getTeacherMyWord".equals(method)) {
						response = new PostDetailResponse2();
					}
				} else if ("MoreParentWordAction".equals(action)) {
					if ("getParentMyWord".equals(method)) {
						response = new PostDetailResponse();
					}
				} else if ("SendNoteAction".equals(action)) {
					if ("saveNote".equals(method)) {
						response = new ResultResponse();
					} else if ("saveParentNote".endsWith(method)) {
						response = new ActionResponse();
					}
				} else if ("QuerySchoolOAGroupsAction".equals(action)) {
					if ("getSchoolOAGroupListRo".equals(method)) {
						response = new SchoolOAGroupListResponse();
					} else if ("getSchoolOATeacherListRo".equals(method)) {
						response = new SchoolOATeacherListResponse();
					} else if ("send".equals(method)) {
						response = new OperationResponse2();
					} else if ("searchSchoolOA".equals(method)) {
						response = new SchoolOAListResponse();
					}
				} else if ("TopDetailListAction".equals(action)) {
					if ("topList".equals(method)) {
						response = new TopicDetailWithRepliesResponse();
					} else if ("topParentList".equals(method)) {
						response = new TopicDetailResponse();
					}
				} else if ("CMActivityAction".equals(action)) {
					if ("newsinfo".equals(method)) {
						response = new NewsDetailResponse();
					} else if ("getnewslist".equals(method)) {
						response = new UserProfileResult();
					} else if ("getFilterNews".equals(method)) {
						response = new MyNewsResult();
					} else if ("getMyNews".equals(method)) {
						response = new NewsListResult();
					}
				} else if ("ActionAction".equals(action)) {
					if ("actionDetail".equals(method)) {
						response = new ActivityDetailResult();
					}
					// These are separate ifs rather than else-ifs; the three method strings
					// differ, so at most one of them assigns.
					if ("reportlist".equals(method)) {
						response = new MotionListResult();
					}
					if ("loveapply".equals(method)) {
						response = new SimpleResult();
					}
				} else if ("EnterNameAction".equals(action)) {
					if ("saveName".equals(method)) {
						response = new StatusResult();
					} else if ("reportName".equals(method)) {
						response = new RetStateResponse();
					}
				} else if ("CommitTopicAction".equals(action)) {
					if ("commitTopic".equals(method)) {
						response = new com.neusoft.education.forum.StatusResponse();
					}
				} else if ("CommitReplyAction".equals(action)) {
					if ("commitReply".equals(method)) {
						response = new com.neusoft.education.forum.ResultResponse();
					}
				} else if ("ReplyListAction".equals(action)) {
					if ("replyList".equals(method)) {
						response = new com.neusoft.education.forum.TopicDetailResponse();
					}
				} else if ("MyTopicListAction".equals(action)) {
					if ("myTopic".equals(method)) {
						response = new QuestionListResponse();
					}
				} else if ("MasterListAction".equals(action)) {
					if ("masterlist".equals(method)) {
						response = new MasterListResponse();
					}
				} else if ("TopicListAction".equals(action)) {
					if ("topicList".equals(method)) {
						response = new com.neusoft.education.forum.TopicListResponse();
					}
				} else if ("LoginAction".equals(action)) {
					if ("login".equals(method)) {
						response = new LoginResponse();
					}
					if ("sendpass".equals(method)) {
						response = new OperationResultResponse();
					}
				} else if ("SuggestionAction".equals(action)) {
					if ("suggest".equals(method)) {
						response = new com.neusoft.education.account.ResultResponse();
					}
				} else if ("SearchStudentListAction".equals(action)) {
					if ("searchstudent".equals(method)) {
						response = new StudentListResponse2();
					}
				} else if ("GetLinkAction".equals(action)) {
					// GetLinkAction, SoftVersionAction, SchoolSearchAction and SchoolPOIAction
					// choose their type from the action alone and ignore the method name; for
					// example, a SoftVersionRequest (action SoftVersionAction, method softUpdate)
					// maps to SoftVersionResponse.
					response = new TongLinkResponse();
				} else if ("SoftVersionAction".equals(action)) {
					response = new SoftVersionResponse();
				} else if ("SchoolSearchAction".equals(action)) {
					response = new SchoolDetailResult();
				} else if ("SingleXXTLoginAction".equals(action)) {
					if ("xxtLogin".equals(method)) {
						response = new UserInfoResponse();
					}
				} else if ("SchoolPOIAction".equals(action)) {
					response = new SchoolListResult();
				}
				// With no matching type the body is never read and null is returned.
				if (response != null) {
					// Reads the whole body as a UTF-8 string; a body that lacks keys the chosen
					// type requires throws JSONException, which is caught below.
					response.parseResponse(EntityUtils.toString(
							httpResponse.getEntity(), "UTF-8"));
				}
			}
		} catch (MalformedURLException e) {
			// Every failure except a socket timeout collapses to null, and the exception is
			// discarded.
			response = null;
		} catch (SocketTimeoutException e) {
			// SocketTimeoutException is a subclass of IOException, so this catch must stay before
			// the IOException one; callers tell a timeout apart by checking for TimeoutResponse
			// and can read the request back from it.
			response = new TimeoutResponse(request);
		} catch (IOException e) {
			response = null;
		} catch (ParseException e) {
			// Thrown by EntityUtils.toString when the entity's header elements cannot be parsed.
			response = null;
		} catch (JSONException e) {
			response = null;
		} finally {
			// Runs on every path, including after a caught exception, so each call's client is
			// torn down.
			client.getConnectionManager().shutdown();
		}
		return response;
	}

}
