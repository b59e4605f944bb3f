/*
 * Response type that fixes the BaseResult payload to UploadPhotoVo.
 */
package com.cyratra.miju.api.result;

import com.cyratra.miju.api.vo.UploadPhotoVo;

public class UploadPhotoResult extends BaseResult<UploadPhotoVo> {

}
