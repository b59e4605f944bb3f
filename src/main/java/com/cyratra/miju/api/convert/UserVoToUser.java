/*
 * Implements only the single-item Converter contract and returns a newly created User.
 */
package com.cyratra.miju.api.convert;

import com.cyratra.miju.api.vo.UserVo;
import com.cyratra.miju.domain.User;

public class UserVoToUser implements Converter<UserVo, User>
{
  public User convert(UserVo source)
  {
    User user = new User();

    return user;
  }
}
