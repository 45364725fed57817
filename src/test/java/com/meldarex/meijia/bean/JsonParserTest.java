/*
 * Checks JsonParser.parse on reply text paired with a bean class name. The envelope's status and
 * message are read, and data is kept only under status 200. Data is built into the named bean,
 * into a list of such beans, or into the bean named by a "_type" sibling key. Text that is not
 * JSON gives status -2 with a fixed message and no data. Each test parses one literal and reads
 * the result back through the getters of BeanBase and the bean classes.
 */
package com.meldarex.meijia.bean;

import com.meldarex.meijia.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

/** The envelope rules every reply of the app goes through. */
public class JsonParserTest extends AppTestBase {

    @Test
    public void dataIsReadOnlyUnderStatus200() {
        // The reply carries a data object, yet with status 401 getData must be null, so a non-200
        // reply never yields a bean.
        BeanBase base = JsonParser.parse("{\"status\":401,\"message\":\"请先登录\",\"data\":{\"id\":1}}",
                BeanCity.class.getName());
        assertEquals(401, base.getStatus().intValue());
        assertEquals("请先登录", base.getMessage());
        assertNull(base.getData());
    }

    @Test
    public void objectBecomesBeanWithNestedBeanAndTypedList() {
        BeanBase base = JsonParser.parse("{\"status\":200,\"message\":\"ok\",\"data\":{\"id\":7,\"mobile\":\"13800000001\","
                + "\"score\":\"high\",\"city\":{\"id\":1,\"name\":\"北京\"},\"styles\":[{\"id\":2,\"name\":\"简约\"},[1]]}}",
                BeanSeller.class.getName());
        BeanSeller seller = (BeanSeller) base.getData();
        assertEquals(Integer.valueOf(7), seller.getId());
        assertEquals("13800000001", seller.getMobile());
        // "score" is a JSON string here; getScore giving 0 rather than null shows the bean keeps
        // its own default instead of taking a converted value.
        assertEquals("a value of another type is skipped", Integer.valueOf(0), seller.getScore());
        assertEquals("北京", seller.getCity().getName());
        // styles holds one object and the nested array [1]; only the object becomes a bean, which
        // leaves a size of 1.
        assertEquals("a nested array is dropped", 1, seller.getStyles().size());
        assertEquals("简约", seller.getStyles().get(0).getName());
    }

    @Test
    public void arrayBecomesListOfBeans() {
        // When data is a JSON array, the class name applies to each element, and getData gives a
        // List in text order.
        BeanBase base = JsonParser.parse("{\"status\":200,\"data\":[{\"id\":1,\"name\":\"北京\"},{\"id\":2,\"name\":\"上海\"}]}",
                BeanCity.class.getName());
        List<?> cities = (List<?>) base.getData();
        assertEquals(2, cities.size());
        assertEquals("上海", ((BeanCity) cities.get(1)).getName());
    }

    @Test
    public void typeSiblingNamesTheBeanOfAnObjectOrListValue() {
        // "user_type":"Seller" makes the user object a BeanSeller, although the class passed to
        // parse is BeanAnswer.
        BeanAnswer answer = (BeanAnswer) JsonParser.parse("{\"status\":200,\"data\":{\"user\":{\"id\":3,\"mobile\":\"13800000002\"},"
                + "\"user_type\":\"Seller\",\"reply\":{\"id\":4}}}", BeanAnswer.class.getName()).getData();
        assertEquals("13800000002", ((BeanSeller) answer.getUser()).getMobile());
        assertEquals("without a _type sibling the value is a plain Object", Object.class, answer.getReply().getClass());

        // The same rule reaches list values: "data_type" turns each element of the paginator's
        // data array into a BeanSeller.
        BeanPaginator page = (BeanPaginator) JsonParser.parse("{\"status\":200,\"data\":{\"page\":1,\"data_type\":\"Seller\","
                + "\"data\":[{\"id\":5},{\"id\":6}]}}", BeanPaginator.class.getName()).getData();
        assertEquals(2, page.getData().size());
        assertEquals(Integer.valueOf(6), ((BeanSeller) page.getData().get(1)).getId());
    }

    @Test
    public void unreadableReplyGivesStatusMinus2() {
        // An HTML error page does not throw; it is reported through the status instead.
        BeanBase base = JsonParser.parse("<html>502 Bad Gateway</html>", BeanCity.class.getName());
        assertEquals(-2, base.getStatus().intValue());
        assertEquals("数据解析失败", base.getMessage());
        assertNull(base.getData());
    }
}
