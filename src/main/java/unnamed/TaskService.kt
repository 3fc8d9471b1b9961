/*
 * Declares Retrofit endpoints for tasks addressed by operation and task name in the path.
 * startTask POSTs a body with an id query, and updateTask PUTs with the id plus extra query
 * options.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.POST as oq2
import retrofit2.http.PUT as kd1
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface TaskService {
    @oq2("{operationName}/{taskName}")
    fun startTask(@Path ("operationName") operationName:String, @Path ("taskName") taskName: String,@Query ("id") id:String, @Body body: RequestBody): ApiCall<ResponseBody>

    /**
     * Unlike the POST path, this path ends in a slash.
     */
    @kd1("{operationName}/{taskName}/")
    fun updateTask(@Path ("operationName") operationName:String,@Path ("taskName") taskName: String,@Query ("id") id:String,@QueryMap options: Map<String,String>) : ApiCall<ResponseBody>
}
